package com.weltelin.admob;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.utils.Constants;

//|==========================================================|
//| CLASS - BASE ADVERTISEMENT 
//|==========================================================|
public class BaseAdvertisement {
	
	//-------------------------------------------------
	// Members of class
	//-------------------------------------------------
	 // general adRequest object
	protected 	 	  	   AdRequest 	  adRequest   		   = null;
	/**
	 * Passed to every Unity notification so the Unity side can tell which ad object raised the
	 * event.
	 */
	private				   String		  m_identifier 		   = "";
	/**
	 * Stays BANNER until setAdvType is called.
	 */
	protected 			   EAdType 		  advType 	   		   = EAdType.BANNER;
	/**
	 * Stays -1 until a subclass sets it. BannerAdv sets it in its constructor.
	 */
	protected 	 		   int 			  advOrientation   	   = -1;
	protected	 		   String 		  m_adUnitId  	   	   = "";
	
		
	//-------------------------------------------------
	// Constructors 
	//-------------------------------------------------
	protected BaseAdvertisement(final String identifier)
	{
		// save values
		m_identifier 	  = identifier;
	}
	
	
	
	//-------------------------------------------------
	// Methods
	//-------------------------------------------------

	/**
	 * This will send a signal to the unity side, informing about the event AdClosed
	 */
    protected void SendToUnity_onAdClosed()
    {
    	AdmobActivity.onAdClosed(this.getIdentifier());
    }

	/**
	 * This will send a signal to the unity side, informing about the event AdFailedToLoad
	 */
    protected void SendToUnity_onAdFailedToLoad(final int errorCode)
    {
    	AdmobActivity.onAdFailedToLoad(this.getIdentifier(), errorCode);
    }

    
	/**
	 * This will send a signal to the unity side, informing about the event AdLeftApplication
	 */
    protected void SendToUnity_onAdLeftApplication()
    {
    	AdmobActivity.onAdLeftApplication(this.getIdentifier());
    }

	
	/**
	 * This will send a signal to the unity side, informing about the event AdLoaded
	 */
    protected void SendToUnity_onAdLoaded()
    {
    	AdmobActivity.onAdLoaded(this.getIdentifier());
    }
    
	/**
	 * This will send a signal to the unity side, informing about the event AdOpened
	 */
    protected void SendToUnity_onAdOpened()
    {
    	AdmobActivity.onAdOpened(this.getIdentifier());
    }    
    
    
    /**
     * This will set the AdUnitID 
     * @param unitID
     */
    public void SetAdUnitID(final String unitID)
    {
    	// Must be called before Load, which reads the id once. Until then the id is empty.
    	m_adUnitId = unitID; 
    }

    
    /**
     * get AdUnitID
     * @return
     */
    protected String getAdUnitId()
    { 
    	return m_adUnitId; 
    }
    
	public EAdType getAdvType() {
		return advType;
	}


	/**
	 * get the Identifier of this advertisement object. 
	 * @return
	 */
	public String getIdentifier() {
		return m_identifier;
	}
    
	
    // -------------------------------
    // E V E N T S
    public void onAdClosed_Internal() {
		Log.i(Constants.APP_TAG, "BaseAdvertisement::onAdClosed_Internal:: "+ getIdentifier());
    }
    
    public void onAdFailedToLoad_Internal(int errorCode) {
		Log.i(Constants.APP_TAG, "BaseAdvertisement::onAdFailedToLoad_Internal:: "+ getIdentifier());
    }
    
    public void onAdLeftApplication_Internal() {
		Log.i(Constants.APP_TAG, "BaseAdvertisement::onAdLeftApplication_Internal:: "+ getIdentifier());
    }
    
    public void onAdLoaded_Internal() {
		Log.i(Constants.APP_TAG, "BaseAdvertisement::onAdLoaded_Internal:: "+ getIdentifier());
    } 
    
    public void onAdOpened_Internal() {
		Log.i(Constants.APP_TAG, "BaseAdvertisement::onAdOpened_Internal:: "+ getIdentifier());
    }
    
	
	
	protected void setAdvType(EAdType advType) {
		this.advType = advType;
	}
}
