package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An unsafe utility class that simply casts an input resource as its output with no change.
 *
 * @param <Z> The input type of the decode.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One stateless instance serves every Z, since transcode only hands back its argument.
     */
    public static final UnitTranscoder<?> UNIT_TRANSCODER = new UnitTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) UNIT_TRANSCODER;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(
            @NonNull Resource<Z> toTranscode, @NonNull Options options) {
        // The same resource object is returned, not a copy.
        return toTranscode;
    }
}
