/*
 * Records microphone audio to an AMR-NB file in a 3GPP container and plays a file back, holding
 * one static recorder and one static player. Starting either one first stops both, so only one of
 * them runs at a time through these methods. Outcomes are reported as status events on
 * USBExtension.context.
 */
package com.aldetor.android.usb;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 录制和播放amr文件
 *
 */
public class AmrRecorder {

    private static MediaRecorder mRecorder = null; //录音
    private static MediaPlayer mPlayer = null;//播放

    /**
     * 录制amr音频
     * 
     * @param FileName 输出文件路径
     */
    public static void startRecord(String FileName) {
    	stopRecord();
    	stopAmr();
        // The setters run in the order MediaRecorder requires: audio source, then output format,
        // then output file and encoder; prepare must succeed before start.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(FileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            // A prepare failure is reported to the extension as amr_record_prepare_failed, and the
            // recorder is released without starting.
            USBExtension.context.dispatchStatusEventAsync("amr_record_prepare_failed", "" );
            mRecorder.release();
            mRecorder = null;
            return;
        }
        
        mRecorder.start();
    }

    /**
     * Does nothing when no recorder exists; otherwise it stops and releases it and clears the
     * field, so the next start creates a fresh one.
     */
    public static void stopRecord() {
    	if(mRecorder!=null){
    		mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
    	}
    }
    /**
     * 播放amr
     * @param FileName amr文件地址
     */
    public static void playAmr(String FileName){
    	stopAmr();
    	stopRecord();
    	
    	mPlayer = new MediaPlayer();
    	try {
            mPlayer.setDataSource(FileName);
            mPlayer.prepare();
            mPlayer.start();
            // On completion the listener sends amr_record_play_complete and releases the player;
            // an IOException from setDataSource or prepare sends amr_record_play_error instead.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                	USBExtension.context.dispatchStatusEventAsync("amr_record_play_complete", "" );
                    mPlayer.release();
                    mPlayer = null;
                }
            });
        } catch (IOException e) {
        	USBExtension.context.dispatchStatusEventAsync("amr_record_play_error", "" );
        	mPlayer.release();
        	mPlayer = null;
        }
    }
    /**
     * Releases the player without calling stop and without sending any event.
     */
    public static void stopAmr(){
    	if(mPlayer!=null){
    		mPlayer.release();
    		mPlayer = null;
    	}
    }
    
}
