package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public final class RoundedCornersTransform extends BitmapTransformation
{
	public static final String ID = RoundedCornersTransform.class.getName() + ".1";
    /**
     * The class name part of the digest; the radii and scaleType follow it in updateDiskCacheKey.
     */
    public static final byte[] ID_BYTES = ID.getBytes( Key.CHARSET );

    public ImageView.ScaleType scaleType;
    public int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    @Override
    public final void updateDiskCacheKey( @NonNull MessageDigest messageDigest )
    {
		messageDigest.update( ID_BYTES );
		messageDigest.update( ( topLeftRadius + "," + topRightRadius + "," + bottomLeftRadius + "," + bottomRightRadius + "," + scaleType ).getBytes( Key.CHARSET ) );
    }

	// (non-Javadoc)
	// @see BitmapTransformation#transform(BitmapPool, Bitmap, int, int)
	@Override
	public final Bitmap transform( @NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight )
	{
		// center-crop to the requested size first
		if ( scaleType == ImageView.ScaleType.CENTER_CROP )
			bitmap = TransformationUtils.centerCrop( pool, bitmap, outWidth, outHeight );

		// Alpha is required for this transformation
		final Bitmap result = pool.get( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888 );
		// The result may come from the pool, so alpha is set explicitly.
		result.setHasAlpha( true );

		// transform
		if ( bitmap.isRecycled() ) {
			// A recycled source yields the blank result without drawing.
			return result;	// fail
		}

        // Compute the radius array
        final Canvas canvas = new Canvas( result );
        // Path.addRoundRect takes x,y radius pairs in order top-left, top-right, bottom-right,
        // bottom-left.
        final float[] radii = new float[8];
        radii[0] = radii[1] = (float) topLeftRadius;
        radii[2] = radii[3] = (float) topRightRadius;
        radii[4] = radii[5] = (float) bottomRightRadius;
        radii[6] = radii[7] = (float) bottomLeftRadius;
        final RectF rect = new RectF( 0, 0, result.getWidth(), result.getHeight() );

        // For `CENTER_CROP`, round the clip bounds with radii scaled by the canvas
        final Path path = new Path();
        if ( scaleType == ImageView.ScaleType.CENTER_CROP )
        {
            Rect bounds = canvas.getClipBounds();		// currently visible area
            final Matrix matrix = canvas.getMatrix();
            float[] matrixArray = new float[9];
			matrix.getValues( matrixArray );
			// With a horizontal scale of 2, a radius of 20 becomes 10.
			for ( int i = 0; i < 8; i++ )
				radii[i] /= matrixArray[Matrix.MSCALE_X];	// divide by the horizontal scale
			rect.set( bounds );
        }

        // Draw the rounded corners Bitmap
        path.addRoundRect( rect, radii, Path.Direction.CW );
        final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setFilterBitmap( true );
        // CLAMP repeats edge pixels where the path extends past the bitmap.
        paint.setShader( new BitmapShader( bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );
        canvas.drawPath( path, paint );

		// return transformation
		return result;
	}

	@Override
	public boolean equals( Object o ) {
		return o instanceof RoundedCornersTransform &&
			   ( ( (RoundedCornersTransform) o ).scaleType == scaleType
			  && ( (RoundedCornersTransform) o ).topLeftRadius == topLeftRadius
			  && ( (RoundedCornersTransform) o ).topRightRadius == topRightRadius
			  && ( (RoundedCornersTransform) o ).bottomLeftRadius == bottomLeftRadius
			  && ( (RoundedCornersTransform) o ).bottomRightRadius == bottomRightRadius
			  );
	}

	@Override
	public int hashCode() {
		// The hash combines the four radii, scaleType and ID, matching the fields compared in equals.
		int hash = Util.hashCode( topLeftRadius, 17 );
		hash = Util.hashCode( bottomLeftRadius, 17 ) + hash;
		hash = Util.hashCode( topRightRadius, 17 ) + hash;
		hash = Util.hashCode( bottomRightRadius, 17 ) + hash;
		return Util.hashCode( ID.hashCode(), Util.hashCode( scaleType, hash ) );
	}
}
