package app.image;

import app.device.BuildInfo;

import com.google.android.material.carousel.MaskableFrameLayout;

import n2.n_2;

import s2.m_2;

public final class ShapeConverter implements l.b, n_2, m_2
{
	public final int mode;

	public ShapeConverter( final int mode ) {
		this.mode = mode;
	}

	/**
	 * Only n2.a_2 shapes are replaced, by an n2.c built from field a; all other shapes, including
	 * null, come back as they are.
	 */
	@Override
	public n2.d_2 a( final n2.d_2 shape )
	{
		final int RELEASE = MaskableFrameLayout.h;
		// absolute sizes are converted, anything else is returned unchanged
		if ( shape instanceof n2.a_2 ) {
			final n2.a_2 rounded = (n2.a_2) shape;
			return new n2.c( rounded.a );
		}
		return shape;
	}

	/**
	 * The throwable is ignored.
	 */
	@Override
	public void e( final Throwable t ) {
		int exception = BuildInfo.NONE;
	}
}
