package app.image;

import app.device.BuildInfo;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import material.ClampedCornerSize;

public final class ShapeConverter implements GlideExecutor.UncaughtThrowableStrategy, ShapeAppearanceModel.CornerSizeUnaryOperator
{
	public final int mode;

	public ShapeConverter( final int mode ) {
		this.mode = mode;
	}

	/**
	 * Only AbsoluteCornerSize shapes are replaced, by a ClampedCornerSize of the same size; all other
	 * shapes, including null, come back as they are.
	 */
	@Override
	public CornerSize apply( final CornerSize shape )
	{
		// absolute sizes are converted, anything else is returned unchanged
		if ( shape instanceof AbsoluteCornerSize ) {
			final AbsoluteCornerSize rounded = (AbsoluteCornerSize) shape;
			return new ClampedCornerSize( rounded.getCornerSize() );
		}
		return shape;
	}

	/**
	 * The throwable is ignored.
	 */
	@Override
	public void handle( final Throwable t ) {
		int exception = BuildInfo.NONE;
	}
}
