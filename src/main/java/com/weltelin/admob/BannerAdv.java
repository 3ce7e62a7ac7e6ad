/*
 * Shows one AdMob banner inside a full-screen LinearLayout added over the main activity's content,
 * and passes its ad events on to Unity through the base class. The constructor stores the banner
 * size, the orientation and the in and out animations. SetPositions has to come before Load,
 * because Load reads the stored gravity once. When an ad arrives, onAdLoaded_Internal reveals the
 * banner on the first load, and on later loads plays the out animation, whose listener then plays
 * the in animation or shows the view. RemoveAdImmediately tears everything down and nulls layout
 * and adView, which makes pending animation and load callbacks return early.
 */
package com.weltelin.admob;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltelin.admob.catalog.AdCatalogUtils;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.admob.catalog.EBannerAdType;
import com.weltelin.utils.Constants;
import com.weltelin.utils.Debug;

//
//|==========================================================|
//| CLASS - BANNER ADVERTISEMENT
//|==========================================================|
public class BannerAdv extends BaseAdvertisement {

	
	
	
    /**
     * Played on the layout for every load after the first. When it is null (out type 2), a later
     * load starts no animation and leaves the banner's visibility as it was.
     */
    protected Animation currAnimation_EndAd; 
    /**
     * Played on the first load and again after the out animation ends. When it is null (in type
     * 2), adView is made visible directly instead.
     */
    protected Animation currAnimation_StartAd;

	
	
	
    //-------------------------------------------------
    // INTERNAL:: ANIMATION EVENT LISTENERS
    //-------------------------------------------------
    protected Animation.AnimationListener AnimationListenerEndAnim = new Animation.AnimationListener()
    {   public void onAnimationEnd(Animation animation) 
        {
        	// Animation callbacks arrive after the animation ends, so the ad may have been removed
        	// in the meantime. RemoveAdImmediately nulls layout and adView, and these checks turn
        	// the callback into a no-op.
        	if(layout == null)
        	{
        		Debug.LogWarning("BannerAdv::EndAnim,onAnimationEnd:: ID'"+getIdentifier()+"'", "Layout is null. This happens when Ad removed OR not initialized good.");
        		return;
        	}
        	if(adView == null)
        	{
        		Debug.LogWarning("BannerAdv::EndAnim,onAnimationEnd:: ID'"+getIdentifier()+"'", "AdView is null. This happens when Ad removed OR not initialized good.");
        		return;
        	}	
        	
        	
        	Debug.Log("BaseAdvertisement::AnimationListenerEndAnim::onAnimationEnd::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Animation End");
        	// Example with slide-out and slide-in set: a new ad loads, the layout slides out, this
        	// method runs and the layout slides back in. Without an in animation, adView is shown
        	// straight away.
        	if(currAnimation_StartAd!=null)
        		layout.startAnimation(currAnimation_StartAd);	// will make Ad visible also
        	else
        		adView.setVisibility(View.VISIBLE);
        }
        public void onAnimationRepeat(Animation animation) {}
        public void onAnimationStart(Animation animation) { 
        	Debug.Log("BaseAdvertisement::AnimationListenerEndAnim::onAnimationStart::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Animation Start"); 
        }
    };


    /**
     * Ends in hiding adView instead of chaining an in animation. Its null checks follow the same
     * rule as the other listeners.
     */
    protected Animation.AnimationListener AnimationListenerEndAnimOnly = new Animation.AnimationListener()
    {   public void onAnimationEnd(Animation animation) 
        {
        	if(layout == null)
        	{
        		Debug.LogWarning("BannerAdv::EndAnimOnly,onAnimationEnd:: ID'"+getIdentifier()+"'", "Layout is null. This happens when Ad removed OR not initialized good.");
        		return;
        	}
        	if(adView == null)
        	{
        		Debug.LogWarning("BannerAdv::EndAnimOnly,onAnimationEnd:: ID'"+getIdentifier()+"'", "AdView is null. This happens when Ad removed OR not initialized good.");
        		return;
        	}	
        	
        	
        	Debug.Log("BaseAdvertisement::AnimationListenerEndAnimOnly::onAnimationEnd::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Setup Layout complete");
        	// GONE, unlike INVISIBLE, also gives up the banner's space in the layout.
        	adView.setVisibility(View.GONE);
        }
        public void onAnimationRepeat(Animation animation) {}
        public void onAnimationStart(Animation animation) { Debug.Log("BaseAdvertisement::AnimationListenerEndAnimOnly::onAnimationStart::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Setup Layout complete"); }
    };
    
    
   
    /**
     * Attached to the in animation when the first ad loads. It makes adView visible only once the
     * in animation has finished.
     */
    protected Animation.AnimationListener AnimationListenerStartAnim = new Animation.AnimationListener()
    {   public void onAnimationEnd(Animation animation) 
        {
        	
        	if(layout == null)
        	{
        		Debug.LogWarning("BannerAdv::StartAnim,onAnimationEnd:: ID'"+getIdentifier()+"'", "Layout is null. This happens when Ad removed OR not initialized good.");
        		return;
        	}
        	if(adView == null)
        	{
        		Debug.LogWarning("BannerAdv::StartAnim,onAnimationEnd:: ID'"+getIdentifier()+"'", "AdView is null. This happens when Ad removed OR not initialized good.");
        		return;
        	}	
        	
        	Debug.Log("BaseAdvertisement::AnimationListenerStartAnim::onAnimationEnd::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Animation End");
        	adView.setVisibility(View.VISIBLE);
        }
        public void onAnimationRepeat(Animation animation) {}
        public void onAnimationStart(Animation animation) { 
        	Debug.Log("BaseAdvertisement::AnimationListenerStartAnim::onAnimationStart::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Animation Start"); 
        }
    };
   
    
    
    
    
	/**
	 * Separates the first loaded ad, which gets only the in animation, from later loads, which get
	 * out then in. RemoveAdImmediately resets it, so the next Load starts again as a first load.
	 */
	private boolean m_isFirstAdVisible = false;
    
    
    
    
    
    
    
    
	/**
	 * Stored by SetPositions and combined by bitwise OR into the layout gravity in Load, for
	 * example a vertical and a horizontal Gravity constant.
	 */
	int m_position_1  = -1;
	int m_position_2  = -1;
	
	
	//-------------------------------------------------
	// Members of class
	//-------------------------------------------------
	AdSize 		m_bannerSize;
	/**
	 * Full-screen container created in Load and detached and nulled in RemoveAdImmediately. Null
	 * means no banner is attached right now.
	 */
	protected	LinearLayout 	layout = null;
	/**
	 * Created and released together with layout. Hide and Show dereference it without a check.
	 */
	protected	AdView 			adView = null;
	
	
	
	
	
	//-------------------------------------------------
	// Constructors
	//-------------------------------------------------
	public BannerAdv(String adTag, EBannerAdType eType, int orientation, int animationInType, int animationOutType )
	{
		// call super class
		super(adTag);

		Debug.Log("BannerAdv::BannerAdv", Debug.DebugLevel.HIGH, "Creating bannerAdv object");
		// save values
		m_bannerSize 		= Constants.AdvSizeInternal_Map_2_GoogleSize.get(eType);
        // Passed to LinearLayout.setOrientation in Load, so it should be one of LinearLayout's
        // HORIZONTAL or VERTICAL values.
        this.advOrientation = orientation;
        // animation
        SetAnimationInType(animationInType);
        // For types 0 and 1 both setters load resources through AdmobActivity.MainActivity, so
        // that activity must be set before a BannerAdv is built.
        SetAnimationOutType(animationOutType);
        
        // set advType of super class
        super.setAdvType(EAdType.BANNER);
		Debug.Log("BannerAdv::BannerAdv", Debug.DebugLevel.HIGH, "Created bannerAdv object");
	}
	
	
	
	//-------------------------------------------------
	// Methods
	//-------------------------------------------------
	
	/**
	 * This will hide the adView
	 */
    public void Hide()
    {
    	// Requires a loaded banner, since adView is null before Load and after
    	// RemoveAdImmediately. A later load that plays the out animation makes the view visible
    	// again.
    	adView.setVisibility(View.GONE);
    }

	
	/**
	 * This will actually load the banner ad
	 */
	public void Load()
	{
		//-------------------------------------------
		// Android:Create layout
		//-------------------------------------------
		layout = new LinearLayout(AdmobActivity.MainActivity);
		// advOrientation comes from the constructor.
		layout.setOrientation(advOrientation);
		// Gravity is read only here. Changing positions after Load needs Reposition, or
		// SetPositions followed by a fresh Load.
		layout.setGravity(m_position_1 | m_position_2);
		Debug.Log("BannerAdv::Load::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Setup Layout complete");

		//-------------------------------------------
		// Android:Add Layout to main activity
		//-------------------------------------------
		AdmobActivity.MainActivity.addContentView(layout, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// The layout was added at MATCH_PARENT in both directions, so its gravity can place the
		// banner anywhere on the screen.
		Debug.Log("BannerAdv::Load::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Added new layout");

		//-------------------------------------------
		// Google Admob::Create Adview
		//-------------------------------------------
		adView = new AdView(AdmobActivity.MainActivity);
		Debug.Log("BannerAd::Load", Debug.DebugLevel.FLOOD, "Using AdUnitId: "+ getAdUnitId());
		// SetAdUnitID must have been called before Load, because the unit id is applied only here.
		adView.setAdUnitId(getAdUnitId());
		// Size resolved in the constructor from the EBannerAdType.
		adView.setAdSize(m_bannerSize);
		// Every SDK callback is forwarded to the matching _Internal method, which logs in the base
		// class and then notifies Unity.
		adView.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdClosed() {
	    		BannerAdv.this.onAdClosed_Internal();
	    	}
	    	@Override
	    	public void onAdFailedToLoad(int errorCode) {
	    		BannerAdv.this.onAdFailedToLoad_Internal(errorCode);
	    	}
	    	@Override
	    	public void onAdLeftApplication() {
	    		BannerAdv.this.onAdLeftApplication_Internal();
	    	}
	    	@Override
	    	public void onAdLoaded() {
	    		BannerAdv.this.onAdLoaded_Internal();
	    	}
	    	@Override
	    	public void onAdOpened() {
	    		BannerAdv.this.onAdOpened_Internal();
	    	}
	    });
        // A transparent background keeps the view from painting an opaque area before or around
        // the ad.
        adView.setBackgroundColor(Color.TRANSPARENT);

		Debug.Log("BannerAdv::Load::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Created new AdView");


		//-------------------------------------------
		// ANDROID:Add AdView in Layout
		//-------------------------------------------
		layout.addView(adView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// WRAP_CONTENT keeps the AdView at its own size, so the parent's gravity decides where it
		// sits.
		Debug.Log("BannerAdv::Load::ID="+getIdentifier(), Debug.DebugLevel.HIGH, "Added new AdView in Layout");
		
		
		//-------------------------------------------
		// GOOGLE: Start loading the ad
		//-------------------------------------------
		adRequest = AdCatalogUtils.createAdRequest();
		// Loading is asynchronous, and the result arrives through onAdLoaded_Internal or
		// onAdFailedToLoad_Internal. Each Load adds a new layout and overwrites the fields, so
		// RemoveAdImmediately must run before loading again.
		adView.loadAd(adRequest);
	}
	
	
	/**
	 * This will remove the banner immediatly
	 */
	public void RemoveAdImmediately()
	{
		// The ad view is destroyed and the layout leaves the activity's content view. After the
		// fields are nulled, pending animation and load callbacks return early.
		if(layout!=null)
        {
    		// ANDROID
        	adRequest = null;
        	// adView is assumed non-null here because Load sets it together with layout.
        	adView.destroy();
        	adView = null;
	        layout.removeAllViews();
	        ((ViewGroup) layout.getParent()).removeView(layout);
	        layout = null;
	        // Resetting the flag makes the next loaded ad count as a first load and get only the
	        // in animation.
	        m_isFirstAdVisible = false;
	        Debug.Log("BannerAd", Debug.DebugLevel.HIGH, "RemoveAdImm: Ad removed");
        }
        else
        	Debug.LogWarning("BannerAd", "RemoveAdImm:: Layout is already NULL");
	}
	


    
    
	/**
	 * Applies the gravity immediately but does not store it, so a later Load goes back to the
	 * SetPositions values. Requires a non-null layout.
	 */
	public void Reposition(int position_1, int position_2)
	{
		layout.setGravity(position_1 | position_2);
        Debug.Log("BannerAd", Debug.DebugLevel.HIGH, "Reposition:: Repositioned successfully");
	}
	
	
	
    /**
     * This will set currAnimation_StartAd
     * @param animInType
     */
    protected void SetAnimationInType(final int animInType)
    {
    	Debug.Log("BannerAdv::SetAnimationInType", Debug.DebugLevel.HIGH, "Setting Animation IN Type: "+animInType);
    	// Mapping: 0 is slide in from the left, 1 is fade in and 2 is no animation. Any other
    	// value leaves currAnimation_StartAd as it was, which is null if it was never set.
    	switch(animInType)
    	{
	    	// Slide LEFT
	    	case 0:
	    	{
	    		// Try loading the passed animation
	    		try{ currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.slide_in_left); }
	    		// Error loading passed animation, use default
	    		catch (Exception e) 
	    		{
	            	// The fallback retries with the activity itself as the context instead of the
	            	// application context.
	            	Log.e(Constants.APP_TAG, e.getMessage()+ ". Using default animation");
	            	currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_in_left);
	    		}
	    		break;
	    	}
	    	// FadeIN
	    	case 1:
	    	{
	    		// Try loading the passed animation
	    		try{ currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.fade_in); }
	    		// Error loading passed animation, use default
	    		catch (Exception e) 
	    		{
	            	// The fallback loads slide_in_left with the activity as context, so a failed
	            	// fade-in becomes a slide-in.
	            	Log.e(Constants.APP_TAG, e.getMessage()+ ". Using default animation");
	            	currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_in_left);
	    		}
	    		break;
	    	}
	    	// No Animation
	    	case 2:
	    	{
	    		// Try loading the passed animation
	    		try{ currAnimation_StartAd = null; }
	    		// Error loading passed animation, use default
	    		catch (Exception e) 
	    		{
	            	Log.e(Constants.APP_TAG, e.getMessage()+ ". Using default animation");
	            	currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_in_left);
	    		}
	    		break;
	    	}
	    	default:
	    	{
	    		break;
	    	}
    	}
    }
	
	
	
	
	
	
    /**
     * Same scheme for the out animation: 0 is slide out to the right, 1 is fade out and 2 is none.
     * Other values leave currAnimation_EndAd unchanged.
     */
    protected void SetAnimationOutType(final int animOutType )
    {
    	Debug.Log("BannerAdv::SetAnimationOutType", Debug.DebugLevel.HIGH, "Setting Animation OUT Type: "+animOutType);
    	switch(animOutType)
    	{
	    	// Slide RIGHT
	    	case 0:
	    	{
	    		// Try loading the passed animation
	    		try{ currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.slide_out_right); }
	    		// Error loading passed animation, use default
	    		catch (Exception e) 
	    		{
	            	Log.e(Constants.APP_TAG, e.getMessage()+ ". Using default animation");
	            	currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_out_right);
	    		}
	    		break;
	    	}
	    	// FadeOUT
	    	case 1:
	    	{
	    		// Try loading the passed animation
	    		try{ currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.fade_out); }
	    		// Error loading passed animation, use default
	    		catch (Exception e) 
	    		{
	            	Log.e(Constants.APP_TAG, e.getMessage()+ ". Using default animation");
	            	// As with the in animation, a failed fade-out falls back to slide_out_right.
	            	currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_out_right);
	    		}
	    		break;
	    	}
	    	// No Animation
	    	case 2:
	    	{
	    		// Try loading the passed animation
	    		try{ currAnimation_EndAd = null; }
	    		// Error loading passed animation, use default
	    		catch (Exception e) 
	    		{
	            	Log.e(Constants.APP_TAG, e.getMessage()+ ". Using default animation");
	            	currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_out_right);
	    		}
	    		break;
	    	}
	    	default:
	    	{
	    		break;
	    	}
    	}
    }
	
	
	
	
	
	/**
	 * Only stores the values. They take effect at the next Load, which ORs them into the layout
	 * gravity.
	 */
	public void SetPositions(final int position_1, final int position_2)
	{
		m_position_1 = position_1;
		m_position_2 = position_2;
	}
	



	
	/**
	 * This will show the adView
	 */
    public void Show()
    {
    	// Same precondition as Hide: adView exists only between Load and RemoveAdImmediately.
    	adView.setVisibility(View.VISIBLE);
    }
	
	
	
	
    //-------------------------------------------------
    //-- INTERNAL CALLBACKS--
    //-------------------------------------------------

    public void onAdClosed_Internal() {
    	// The base class logs the event first, then Unity is notified.
    	super.onAdClosed_Internal();
    	SendToUnity_onAdClosed();
    }
    
    public void onAdFailedToLoad_Internal(int errorCode) {
    	super.onAdFailedToLoad_Internal(errorCode);
    	SendToUnity_onAdFailedToLoad(errorCode);
    }
    
    public void onAdLeftApplication_Internal() {
    	super.onAdLeftApplication_Internal();
    	SendToUnity_onAdLeftApplication();
    }
    
    public void onAdLoaded_Internal() {
    	super.onAdLoaded_Internal();
        // A load can complete after RemoveAdImmediately, and then there is nothing to animate or
        // show.
        if(layout==null)
    	{
    		Debug.LogWarning("BannerAdv::OnAdLoaded:: ID'"+getIdentifier()+"'", "Layout is null. This happens when Ad removed OR not initialized good.");
    		return;
    	}
    	if(adView==null)
    	{
    		Debug.LogWarning("BannerAdv::OnAdLoaded:: ID'"+getIdentifier()+"'", "AdView is null. This happens when Ad removed OR not initialized good.");
    		return;
    	}	
        
            	// Send signal to unity
            	SendToUnity_onAdLoaded();
            	
                // Unity is notified before the banner becomes visible, even when an in animation
                // delays visibility.
                if(!m_isFirstAdVisible)
                {
                	m_isFirstAdVisible = true;
    		    	
    		    	// If an In animation is set
    		    	if(currAnimation_StartAd!=null)
    		    	{
    		    		Debug.Log("BannerAdv::onAdLoaded_Internal:: ", Debug.DebugLevel.FLOOD, "StartAnim set. Triggering Animation: "+getIdentifier());
    				     // Start Animation
    		             layout.startAnimation(currAnimation_StartAd);
    		             // Set a listener on animation complete
    		             currAnimation_StartAd.setAnimationListener(AnimationListenerStartAnim);
    		    	}
    		    	else
    		    	{
    		    		Debug.Log("BannerAdv::onAdLoaded_Internal:: ", Debug.DebugLevel.FLOOD, "StartAnim not set. Changing visiblity to true: "+getIdentifier());
    		    		// Without an in animation, the first ad is shown at once.
    		    		adView.setVisibility(View.VISIBLE);
    		    	}
    		           		    
    		    		    	
                }
                else
                {
                	// If an Out animation is set
    		    	if(currAnimation_EndAd!=null)
	    		    {
	    		    	// Later loads animate out only when an out animation exists.
	    		    	// AnimationListenerEndAnim then restores visibility or plays the in
	    		    	// animation.
	    		    	Debug.Log("BannerAdv::onAdLoaded_Internal:: ", Debug.DebugLevel.FLOOD, "EndAnim set. Triggering Animation: "+getIdentifier());
			            // Start Animation
			            layout.startAnimation(currAnimation_EndAd);
			            // Set a listener on animation complete
			            currAnimation_EndAd.setAnimationListener(AnimationListenerEndAnim);   
			        }
                }
    } 
    
    public void onAdOpened_Internal() {
    	super.onAdOpened_Internal();
    	SendToUnity_onAdOpened();
    }
	
    
};
