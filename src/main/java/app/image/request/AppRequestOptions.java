package app.image.request;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that {@link ImageRequestBuilder} keeps as its default options.
 */
public class AppRequestOptions extends RequestOptions {
}
