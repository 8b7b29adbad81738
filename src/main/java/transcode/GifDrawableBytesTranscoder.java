package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import engine.Resource;

import java.nio.ByteBuffer;

import load.Options;

import util.ByteBufferUtil;

/**
 * An {@link ResourceTranscoder} that converts {@link com.bumptech.glide.load.resource.gif.GifDrawable
 * GifDrawables} to {@code byte[]} by obtaining the original bytes of the GIF from the {@link
 * com.bumptech.glide.load.resource.gif.GifDrawable}.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    @Nullable
    public Resource<byte[]> transcode(
            @NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        GifDrawable gifData = toTranscode.get();
        // The bytes are whatever the drawable's buffer holds, with nothing re-encoded. Options are
        // not read.
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
