package com.adobe.air;

/**
 * Receives the state changes of the AIR activity that this extension's context
 * runs in.
 */
public interface StateChangeCallback extends AndroidActivityWrapper.StateChangeCallback 
{
   
}
