/*
 * For every Style, SpinKitAnimationFactory.createAnimation must return a sprite whose class simple
 * name is the style's name in camel case, and a new instance on each call.
 */
package spinkit

import com.github.ybq.android.spinkit.Style
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpinKitAnimationFactoryTest {
    /** Every style gets a new sprite of its own class (ROTATING_PLANE -> RotatingPlane). */
    @Test
    fun spriteForEachStyle() {
        for (style in Style.values()) {
            val sprite = SpinKitAnimationFactory.createAnimation(style)
            // For example, ROTATING_PLANE splits into ROTATING and PLANE, and these become
            // Rotating and Plane, joined as RotatingPlane.
            val name = style.name.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercase) }
            assertEquals(name, sprite.javaClass.simpleName)
            // A second call gives a different object, so sprites are never shared between styles
            // or calls.
            assertNotSame(sprite, SpinKitAnimationFactory.createAnimation(style))
        }
    }
}
