/*
 * Loads and shows one full-screen AdMob interstitial and forwards its ad events to Unity through
 * the base class. Load creates the InterstitialAd and starts an asynchronous request, so IsLoaded
 * and Show, which both use that object, need Load to have run first. Show displays the ad only
 * once the SDK reports it loaded, and otherwise just logs. Each Load replaces the previous
 * InterstitialAd with a new one.
 */
package com.weltelin.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.weltelin.admob.catalog.AdCatalogUtils;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.utils.Debug;

//
//|==========================================================|
//| CLASS - INTERSTITIAL ADVERTISEMENT
//|==========================================================|
public class InterstitialAdv extends BaseAdvertisement {

	
	//-------------------------------------------------
	// Members of class
	//-------------------------------------------------
	private InterstitialAd	m_interstitial;
	int position_1  = -1;
	int position_2  = -1;
	
	
	//-------------------------------------------------
	// Constructors
	//-------------------------------------------------
	public InterstitialAdv(String adTag)
	{
		// call super class
		super(adTag);

		Debug.Log("InterstitialAdv::InterstitialAdv", Debug.DebugLevel.HIGH, "Creating InterstitialAdv object");
		// set advType of super class
		super.setAdvType(EAdType.INTERSTITIAL);
		Debug.Log("InterstitialAdv::InterstitialAdv", Debug.DebugLevel.HIGH, "Created InterstitialAdv object");
	}
	
	
	
	//-------------------------------------------------
	// Methods
	//-------------------------------------------------
	
	
    /**
     * Whether the interstitial ad has finished loading
     * @return
     */
    public boolean IsLoaded()
    {
    	// Requires Load to have run first, since m_interstitial is created only there.
    	return m_interstitial.isLoaded();
    }

    
    
    
    
	/**
	 * This will actually load the interstitial ad
	 */
	public void Load()
	{
		//-------------------------------------------
		// Google Admob::Create InterstitialAd
		//-------------------------------------------
		m_interstitial = new InterstitialAd(AdmobActivity.MainActivity);
		Debug.Log("InterstitialAd::Load", Debug.DebugLevel.FLOOD, "Using AdUnitId: "+ getAdUnitId());
		// SetAdUnitID must be called before Load, because the unit id is applied only here.
		m_interstitial.setAdUnitId(getAdUnitId());
		// Each SDK callback is forwarded to the matching _Internal method of this object.
		m_interstitial.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdClosed() {
	    		InterstitialAdv.this.onAdClosed_Internal();
	    	}
	    	@Override
	    	public void onAdFailedToLoad(int errorCode) {
	    		InterstitialAdv.this.onAdFailedToLoad_Internal(errorCode);
	    	}
	    	@Override
	    	public void onAdLeftApplication() {
	    		InterstitialAdv.this.onAdLeftApplication_Internal();
	    	}
	    	@Override
	    	public void onAdLoaded() {
	    		InterstitialAdv.this.onAdLoaded_Internal();
	    	}
	    	@Override
	    	public void onAdOpened() {
	    		InterstitialAdv.this.onAdOpened_Internal();
	    	}
	    });

		// Start loading the ad
		adRequest = AdCatalogUtils.createAdRequest();
		// Completion is reported asynchronously through onAdLoaded_Internal or
		// onAdFailedToLoad_Internal.
		m_interstitial.loadAd(adRequest);
	}

    
    /**
     * Shows the interstitial ad if it is loaded
     */
    public void Show()
    {
    	// Calling Show too early only logs. The caller can wait for the loaded event reported to
    	// Unity, or poll IsLoaded.
    	if(m_interstitial.isLoaded())
    		m_interstitial.show();
    	else
    		Debug.Log("InterstitialAdv::Show", Debug.DebugLevel.HIGH, "Interstitial Adv not yet loaded");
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
		SendToUnity_onAdLoaded();
    } 
    
    public void onAdOpened_Internal() {
    	super.onAdOpened_Internal();
    	SendToUnity_onAdOpened();
    }
    
};
