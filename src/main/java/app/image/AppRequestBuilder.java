package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override casts the superclass result to AppRequestBuilder, so chaining keeps this type; a
 * different return type from the superclass fails with ClassCastException.
 */
public final class AppRequestBuilder extends RequestBuilder
{
    public AppRequestBuilder( @NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context ) {
        super( glide, requestManager, transcodeClass, context );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#placeholder(int)
    @Override @CheckResult
    public AppRequestBuilder placeholder( @DrawableRes int resourceId ) {
        return (AppRequestBuilder) super.placeholder( resourceId );
    }
    // applies the size; the returned builder is not used
    public void overrideSize(int width, int height) {
        // The result of super.override is discarded, so callers only get what override changed on
        // this instance.
        super.override( width, height );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#dontAnimate()
    public final AppRequestBuilder copyBuilder() {
        return (AppRequestBuilder) super.dontAnimate();
    }
    // cast RequestOptions options to this class
    @CheckResult @NonNull
    public AppRequestBuilder applyRequestOptions( @NonNull RequestOptions requestOptions ) {
        return (AppRequestBuilder) super.apply( requestOptions );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#signature(Key)
    @Override @CheckResult @NonNull
    public BaseRequestOptions signature( @NonNull Key key ) {
        return (AppRequestBuilder) super.signature( key );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#skipMemoryCache(boolean)
    @Override @CheckResult @NonNull
    public BaseRequestOptions skipMemoryCache( boolean skip ) {
        return (AppRequestBuilder) super.skipMemoryCache( skip );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#theme(Resources.Theme)
    @SuppressWarnings( "unchecked" )
    @Override @CheckResult @NonNull
    public BaseRequestOptions theme( @Nullable Resources.Theme theme ) {
        return  (AppRequestBuilder) super.theme( theme );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#transform(Transformation)
    @Override @CheckResult @NonNull
    public BaseRequestOptions transform( @NonNull Transformation transformation ) {
        // super.transform applies it with isRequired true.
        return (AppRequestBuilder) super.transform( transformation );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#clone()
    @Override @CheckResult
    public final RequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#apply(BaseRequestOptions)
    @Override @CheckResult
    public final RequestBuilder apply( @NonNull BaseRequestOptions options ) {
        return (AppRequestBuilder) super.apply( options );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#centerInside()
    @Override @CheckResult @NonNull
    public BaseRequestOptions centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#dontAnimate()
    @Override @CheckResult @NonNull
    public BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#decode(Class)
    @Override @CheckResult @NonNull
    public BaseRequestOptions decode( @NonNull Class type ) {
        return (AppRequestBuilder) super.decode( type );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
    @Override @CheckResult @NonNull
    public BaseRequestOptions diskCacheStrategy( @NonNull DiskCacheStrategy diskCacheStrategy ) {
        return (AppRequestBuilder) super.diskCacheStrategy( diskCacheStrategy );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#downsample(DownsampleStrategy)
    @Override @CheckResult @NonNull
    public BaseRequestOptions downsample( @NonNull DownsampleStrategy downsample ) {
        // The downsample value is stored under DownsampleStrategy.OPTION through the set override.
        return (AppRequestBuilder) set( DownsampleStrategy.OPTION, downsample );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#circleCrop()
    @Override @CheckResult @NonNull
    public BaseRequestOptions circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#optionalCenterInside()
    @Override @CheckResult @NonNull
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#optionalCenterCrop()
    @Override @CheckResult @NonNull
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#optionalFitCenter()
    @Override @CheckResult @NonNull
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#override(int, int)
    @Override @CheckResult @NonNull
    public BaseRequestOptions override( int width, int height ) {
        return (AppRequestBuilder) super.override( width, height );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#lock()
    @Override @CheckResult @NonNull
    public BaseRequestOptions lock() {
        // Sets the locked flag and returns this.
        return (AppRequestBuilder) super.lock();
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#set(Option, Object)
    @Override @CheckResult @NonNull
    public BaseRequestOptions set( @NonNull Option option, @NonNull Object value ) {
        return (AppRequestBuilder) super.set( option, value );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#load( Object model )
    @NonNull @Override @CheckResult
    public RequestBuilder load( @Nullable Object model ) {
        // super.load(Object) sets the model, the same path load(String) takes.
        return (AppRequestBuilder) super.load( model );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#load( Drawable drawable )
    @NonNull @Override @CheckResult
    public RequestBuilder load( @Nullable Drawable drawable ) {
        return (AppRequestBuilder) super.load( drawable );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#load( String model )
    @NonNull @Override @CheckResult
    public RequestBuilder load( @Nullable String string ) {
        // Sets the string as the model, like load(Object).
        return (AppRequestBuilder) super.load( (Object) string );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#load( Uri uri )
    @NonNull @Override @CheckResult
    public RequestBuilder load( @Nullable Uri uri ) {
        return (AppRequestBuilder) super.load( uri );
    }
    // (non-Javadoc)
    // @see BaseRequestOptions#transform( Transformation[] trans )
    @NonNull @Override @CheckResult
    public BaseRequestOptions transform( @NonNull Transformation... transformations ) {
        return (AppRequestBuilder) super.transform( transformations );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#getDownloadOnlyRequest()
    @NonNull @Override @CheckResult
    public RequestBuilder getDownloadOnlyRequest() {
        return (AppRequestBuilder) super.getDownloadOnlyRequest();
    }
}
