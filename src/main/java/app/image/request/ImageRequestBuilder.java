/*
 * Hands out Glide request builders and options in the app's own subclasses: as() builds every
 * request builder as an AppRequestBuilder, and setRequestOptions wraps any plain RequestOptions in
 * an AppRequestOptions before storing it. The other overrides call the RequestManager method and
 * narrow the return type. This works because Glide's asBitmap, asDrawable, asFile, asGif,
 * downloadOnly and load overloads all reach as() and return the builder it made. The
 * default-option methods return this manager, so the cast to ImageRequestBuilder keeps chained
 * calls on the subclass type.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link ImageRequestBuilder}는 Glide 의 {@link RequestManager} 를 확장한다.
 *  - 요청 옵션은 {@link AppRequestOptions} 로 적용한다.
 *  - 요청 빌더는 {@link AppRequestBuilder} 로 반환한다.
 */

@SuppressWarnings({"unused"})
public class ImageRequestBuilder extends RequestManager {

    // Adds no state of its own; all four arguments go to RequestManager unchanged.
    public ImageRequestBuilder(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        //
        // requestOptions 가 {@link AppRequestOptions} 가 아니면 {@link AppRequestOptions} 로 만들어 적용시킨다.
        //
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Applying the given options onto a fresh AppRequestOptions copies their settings, so
            // the stored options keep the plain object's values but have the subclass type.
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @Override
    public ImageRequestBuilder addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The base method registers the listener and returns this manager, so the cast only
        // narrows the type for chaining.
        return (ImageRequestBuilder) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public synchronized ImageRequestBuilder applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (ImageRequestBuilder) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        //
        // 모든 요청 빌더를 {@link AppRequestBuilder} 로 만든다.
        //
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // asBitmap calls as(Bitmap.class) and applies bitmap decoding to that same builder, so the
        // object is the AppRequestBuilder made in as().
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    public AppRequestBuilder<File> download(@Nullable Object model) {
        // The base method runs downloadOnly() and then load(model), both on the builder from
        // as(File.class), so the result is still an AppRequestBuilder.
        return (AppRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @Override
    public AppRequestBuilder<File> downloadOnly() {
        return (AppRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    public synchronized ImageRequestBuilder setDefaultRequestOptions(@Nullable RequestOptions requestOptions) {
        // Replaces rather than merges the manager's default options; the base method returns this
        // manager, so the cast only narrows the type.
        return (ImageRequestBuilder) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload goes through asDrawable() and then load on that same builder, so
        // every one returns an AppRequestBuilder of Drawable.
        return (AppRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (AppRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable File file) {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable URL url) {
        return (AppRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public @NonNull
    AppRequestBuilder<Drawable> load(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }
}
