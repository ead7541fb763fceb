/*
 * Native function that opens BrowerImageActivity from the extension's activity and returns null at
 * once, without waiting for a result; it keeps the calling context in a field.
 */
package com.aldetor.android.usb;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BrowerImage implements FREFunction {

	private FREContext context; 
	  @Override 
	  public FREObject call(FREContext context, FREObject[] args) 
	  { 		  this.context = context;
		  
	    Activity activity = context.getActivity(); 
	    Intent intent = new Intent(activity,BrowerImageActivity.class); 
	    activity.startActivity(intent); 
	    return null; 
	  } 
	  
	}
