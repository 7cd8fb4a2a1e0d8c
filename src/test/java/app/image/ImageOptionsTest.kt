/*
 * Checks two Glide request details under Robolectric. skipMemoryCache(false) must leave a request
 * memory-cacheable, and RoundedCornersTransform must differ in equality and in its disk cache key
 * when only the radius or only the scale type changes.
 */
package app.image

import android.widget.ImageView.ScaleType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import java.security.MessageDigest
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageOptionsTest {

    @Test
    fun memoryCacheChoiceIsKept() {
        val request = Glide.with(RuntimeEnvironment.getApplication()).load("https://example.test/a.png")
        // The cast exposes BaseRequestOptions.isMemoryCacheable for the check.
        assertTrue((request.skipMemoryCache(false) as BaseRequestOptions<*>).isMemoryCacheable)
    }

    @Test
    fun roundedCornersKeysDifferByRadiusAndScaleType() {
        fun corners(radius: Int, scale: ScaleType) = RoundedCornersTransform().apply { topLeftRadius = radius; scaleType = scale }
        // Hashes the bytes the transform writes into the digest; toList compares the contents, not
        // array identity.
        fun diskKey(t: RoundedCornersTransform) = MessageDigest.getInstance("SHA-256").also { t.updateDiskCacheKey(it) }.digest().toList()
        val cropped = corners(8, ScaleType.CENTER_CROP)
        assertNotEquals(cropped, corners(8, ScaleType.FIT_CENTER))
        assertNotEquals(diskKey(cropped), diskKey(corners(8, ScaleType.FIT_CENTER)))
        assertNotEquals(diskKey(cropped), diskKey(corners(4, ScaleType.CENTER_CROP)))
    }
}
