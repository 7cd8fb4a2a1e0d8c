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

import g.f_2;
import g.i_2;
import g.n_2;

import i.m_2;

import x.a_2;
import x.e_2;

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
    // @see x.a_2#s(int)
    @Override @CheckResult
    public AppRequestBuilder s( @DrawableRes int resourceId ) {
        return (AppRequestBuilder) super.s( resourceId );
    }
    // applies the size; the returned builder is not used
    public void overrideSize(int i, int i2) {
        // The result of super.r is discarded, so callers only get what r changed on this instance.
        final AppRequestBuilder resized = (AppRequestBuilder) super.r( i, i2 );
    }
    // (non-Javadoc)
    // @see x.a_2#i()
    public final AppRequestBuilder copyBuilder() {
        return (AppRequestBuilder) super.i();
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#M_2()
    @Override @SuppressWarnings( "CheckResult" )
    public final Object clone() {
        // clone uses M_2 so the copy is made by the superclass and cast back.
        return (AppRequestBuilder) super.M_2();
    }
    // (non-Javadoc)
    // @see x.a_2#d_4()
    @Override @CheckResult @NonNull
    public final a_2 d_4() {
        return (AppRequestBuilder) super.M_2();
    }
    // (non-Javadoc)
    // @see x.a_2#a(a_2)
    @Override @CheckResult @NonNull
    public final a_2 a( @NonNull a_2 options ) {
        // Options from a are applied through K_2, the same path as applyRequestOptions.
        return (AppRequestBuilder) super.K_2( options );
    }
    // cast x.e_2 options to this class
    @CheckResult @NonNull
    public AppRequestBuilder applyRequestOptions( @NonNull e_2 requestOptions ) {
        return (AppRequestBuilder) super.K_2( requestOptions );
    }
    // (non-Javadoc)
    // @see x.a_2#A(g.f_2)
    @Override @CheckResult @NonNull
    public a_2 A( @NonNull f_2 key ) {
        return (AppRequestBuilder) super.A( key );
    }
    // (non-Javadoc)
    // @see x.a_2#B(boolean)
    @Override @CheckResult @NonNull
    public a_2 B( boolean isCache ) {
        // The isCache argument is ignored; true is always passed.
        return (AppRequestBuilder) super.B( true );
    }
    // (non-Javadoc)
    // @see x.a_2#C(Resources.Theme)
    @SuppressWarnings( "unchecked" )
    @Override @CheckResult @NonNull
    public a_2 C( @Nullable Resources.Theme theme ) {
        return  (AppRequestBuilder) super.C( theme );
    }
    // (non-Javadoc)
    // @see x.a_2#D(n_2)
    @Override @CheckResult @NonNull
    public a_2 D( @NonNull n_2 transformation ) {
        // Calls E with isRequired true instead of super.D.
        return (AppRequestBuilder) E( transformation, true/* isRequired */);
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#M_2()
    @Override @CheckResult
    public final RequestBuilder M_2() {
        return (AppRequestBuilder) super.M_2();
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#K_2(a_2)
    @Override @CheckResult
    public final RequestBuilder K_2( @NonNull a_2 options ) {
        return (AppRequestBuilder) super.K_2( options );
    }
    // (non-Javadoc)
    // @see x.a_2#I()
    @Override @CheckResult @NonNull
    public a_2 I() {
        return (AppRequestBuilder) super.I();
    }
    // (non-Javadoc)
    // @see x.a_2#i()
    @Override @CheckResult @NonNull
    public a_2 i() {
        return (AppRequestBuilder) super.i();
    }
    // (non-Javadoc)
    // @see x.a_2#e(Class)
    @Override @CheckResult @NonNull
    public a_2 e( @NonNull Class type ) {
        return (AppRequestBuilder) super.e( type );
    }
    // (non-Javadoc)
    // @see x.a_2#f(i.m_2)
    @Override @CheckResult @NonNull
    public a_2 f( @NonNull m_2 diskCacheStrategy ) {
        return (AppRequestBuilder) super.f( diskCacheStrategy );
    }
    // (non-Javadoc)
    // @see x.a_2#h(p.m_2)
    @Override @CheckResult @NonNull
    public a_2 h( @NonNull p.m_2 downsample ) {
        // The downsample value is stored under p.m_2.g_3 through the z override.
        return (AppRequestBuilder) z( p.m_2.g_3, downsample );
    }
    // (non-Javadoc)
    // @see x.a_2#u()
    @Override @CheckResult @NonNull
    public a_2 u() {
        return (AppRequestBuilder) super.u();
    }
    // (non-Javadoc)
    // @see x.a_2#o()
    @Override @CheckResult @NonNull
    public a_2 o() {
        return (AppRequestBuilder) super.o();
    }
    // (non-Javadoc)
    // @see x.a_2#n()
    @Override @CheckResult @NonNull
    public a_2 n() {
        return (AppRequestBuilder) super.n();
    }
    // (non-Javadoc)
    // @see x.a_2#p()
    @Override @CheckResult @NonNull
    public a_2 p() {
        return (AppRequestBuilder) super.p();
    }
    // (non-Javadoc)
    // @see x.a_2#r(int, int)
    @Override @CheckResult @NonNull
    public a_2 r( int width, int height ) {
        return (AppRequestBuilder) super.r( width, height );
    }
    // (non-Javadoc)
    // @see x.a_2#m()
    @Override @CheckResult @NonNull
    public a_2 m() {
        // Sets o and returns this without calling the superclass.
        o = true;
        return this;
    }
    // (non-Javadoc)
    // @see x.a_2#z(g.i_2, Object)
    @Override @CheckResult @NonNull
    public a_2 z( @NonNull i_2 option, @NonNull Object value ) {
        return (AppRequestBuilder) super.z( option, value );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#R( Object model )
    @NonNull @Override @CheckResult
    public RequestBuilder R( @Nullable Object model ) {
        // Routes through T, so load(String) and R share the same model-setting path.
        return (AppRequestBuilder) T( model );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#P( Drawable drawable )
    @NonNull @Override @CheckResult
    public RequestBuilder P( @Nullable Drawable drawable ) {
        return (AppRequestBuilder) super.P( drawable );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#load( String model )
    @NonNull @Override @CheckResult
    public RequestBuilder load( @Nullable String string ) {
        // Calls T rather than super.load.
        return (AppRequestBuilder) T( string );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#load( Uri uri )
    @NonNull @Override @CheckResult
    public RequestBuilder load( @Nullable Uri uri ) {
        return (AppRequestBuilder) super.load( uri );
    }
    // (non-Javadoc)
    // @see x.a_2#H( n_2[] trans )
    @NonNull @Override @CheckResult
    public a_2 H( @NonNull n_2... transformations ) {
        return (AppRequestBuilder) super.H( transformations );
    }
    // (non-Javadoc)
    // @see com.bumptech.glide.RequestBuilder#J()
    @NonNull @Override @CheckResult
    public RequestBuilder J() {
        return (AppRequestBuilder) super.J();
    }
}
