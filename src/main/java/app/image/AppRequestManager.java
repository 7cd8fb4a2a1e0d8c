package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * Builders created here are AppRequestBuilder instances, which the casts in asBitmap, asDrawable
 * and load depend on.
 */
public final class AppRequestManager extends RequestManager
{
	public AppRequestManager( @NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context )
	{
		super( glide, lifecycle, treeNode, context );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#as( Class )
	@NonNull @Override
	public final RequestBuilder as( @NonNull Class type )
	{
	    // Every as() call builds an AppRequestBuilder from the manager fields glide and context, so the
	    // casts in this class hold for builders made here.
	    return new AppRequestBuilder( glide, this, type, context );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#asBitmap()
	@NonNull @Override @CheckResult
	public final RequestBuilder asBitmap()
	{
	    return (AppRequestBuilder) super.asBitmap();
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#asDrawable()
	@NonNull @Override @CheckResult
	public final RequestBuilder asDrawable()
	{
	    // Builds the Drawable builder through the as override so it has this builder type.
	    return (AppRequestBuilder) as( Drawable.class );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#load( String model )
    @NonNull @Override @CheckResult
    public final RequestBuilder load( @Nullable String string )
	{
	    return (AppRequestBuilder) super.load( string );
	}

	// (non-Javadoc)
	// @see com.bumptech.glide.RequestManager#load( Drawable drawable )
	@NonNull @Override @CheckResult
	public final RequestBuilder load( @Nullable Drawable drawable )
	{
	    return (AppRequestBuilder) super.load( drawable );
	}

    // (non-Javadoc)
    // @see com.bumptech.glide.RequestManager#setRequestOptions( RequestOptions )
	@Override
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public final void setRequestOptions( @NonNull RequestOptions requestOptions )
	{
		// Options of another class are first merged into a new AppRequestOptions, so stored
		// options always have this type.
		if ( requestOptions instanceof AppRequestOptions )
			super.setRequestOptions( requestOptions );
		else
			super.setRequestOptions( new AppRequestOptions().applyRequestOptions( requestOptions ) );
	}

    // loads a string model and returns it as this module's builder
    public AppRequestBuilder loadString( String s )
    {
        // Same as load(String) but typed as AppRequestBuilder so callers need no cast.
        return (AppRequestBuilder) super.load( s );
    }

}
