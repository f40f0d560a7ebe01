/*
 * A Glide RequestBuilder subclass with no behaviour of its own. Its package-private constructor
 * means only this package can create one, and it passes Glide, the request manager, the result
 * class and the context straight to RequestBuilder.
 */
package app.image.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder type that {@link ImageRequestBuilder} hands out for every load.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
