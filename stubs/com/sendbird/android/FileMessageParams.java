// Stand-in for the chat SDK (com.sendbird.android): what a file message is sent with.
package com.sendbird.android;

public class FileMessageParams {
    String fileUrl;
    String mimeType;
    String data;

    public FileMessageParams setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public FileMessageParams setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public FileMessageParams setData(String data) {
        this.data = data;
        return this;
    }
}
