package com.adobe.air;

/**
 * Receives the results of activities started by this extension's context,
 * in the same way as an Android activity result.
 */
public interface MyActivityResultCallback extends AndroidActivityWrapper.ActivityResultCallback 
{
   
}
