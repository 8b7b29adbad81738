/*
 * Checks the Glide transcoders. BitmapDrawableTranscoder keeps the very same bitmap, and
 * GifDrawableBytesTranscoder returns the GIF's source bytes. DrawableBytesTranscoder sends bitmap
 * drawables to the bitmap encoder and GIF drawables to the GIF transcoder, and returns null for
 * anything else. UnitTranscoder hands its input back. Native graphics mode makes bitmaps encode
 * and decode for real.
 */
package transcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TranscodersTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * BitmapPoolAdapter keeps nothing, so bitmaps are neither reused nor recycled by the pool.
     */
    private val pool = BitmapPoolAdapter()
    private val options = Options()
    private val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
    /**
     * These GIF bytes are both the decoder's input and the expected output of the byte
     * transcoders.
     */
    private val gifBytes = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7")

    private fun gif(): GifDrawable {
        // The decoder reads the bytes, so the GifDrawable built from it can hand them back.
        val decoder = StandardGifDecoder(GifBitmapProvider(pool)).apply { read(gifBytes) }
        // Uses a target size of 1 by 1 and a 1-by-1 first frame.
        return GifDrawable(context, decoder, UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    }

    @Test
    fun bitmapBecomesDrawable() {
        assertSame(bitmap, BitmapDrawableTranscoder(context).transcode(BitmapResource(bitmap, pool), options)!!.get().bitmap)
    }

    @Test
    fun gifGivesItsOwnBytes() {
        assertArrayEquals(gifBytes, GifDrawableBytesTranscoder().transcode(SimpleResource(gif()), options)!!.get())
    }

    @Test
    fun drawableBytesRouteByKind() {
        val t = DrawableBytesTranscoder(pool, BitmapBytesTranscoder(), GifDrawableBytesTranscoder())
        val jpeg = t.transcode(SimpleResource<Drawable>(BitmapDrawable(context.resources, bitmap)), options)!!.get()
        // The bytes decode back into a bitmap 4 wide, matching the 4-by-3 source.
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width)
        assertArrayEquals(gifBytes, t.transcode(SimpleResource<Drawable>(gif()), options)!!.get())
        // A ColorDrawable is neither a bitmap nor a GIF drawable, so it gives null.
        assertNull(t.transcode(SimpleResource<Drawable>(ColorDrawable()), options))
    }

    @Test
    fun unitHandsBackTheSameResource() {
        val r = SimpleResource("x")
        // The very same resource object comes back, not a copy.
        assertSame(r, UnitTranscoder.get<String>().transcode(r, options))
    }
}
