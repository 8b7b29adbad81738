/*
 * Encodes a Drawable resource to bytes by checking its concrete type and delegating. Bitmap
 * drawables go to the bitmap transcoder, GIF drawables go to the GIF transcoder, and all others
 * produce null. The bitmap pool is used only to wrap a BitmapDrawable's bitmap as a resource for
 * its delegate.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;

    public final ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and wrapped with the shared pool, because
            // the bitmap transcoder takes a Bitmap resource, not a drawable.
            return bitmapBytesTranscoder.transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The instanceof check has already shown the content is a GifDrawable, so the same
            // resource object is passed on under the narrower type.
            return gifDrawableBytesTranscoder.transcode(castToGifDrawable(toTranscode), options);
        } else {
            // No other Drawable type has an encoder here, so the caller gets null.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static Resource<GifDrawable> castToGifDrawable(@NonNull Resource<Drawable> toCast) {
        // The cast goes through Resource<?> because Java rejects a direct cast from
        // Resource<Drawable> to Resource<GifDrawable>. Nothing is checked at run time, so a caller
        // must pass a resource that really holds a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) toCast;
    }
}
