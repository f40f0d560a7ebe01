/*
 * Declares a cancellation error that IOException handlers will also catch.
 */
package kr.mellevo.lib.io

import java.io.IOException

class ProgressedFileDownloader {

    class CancelException(detailMessage: String) : IOException(detailMessage)
}
