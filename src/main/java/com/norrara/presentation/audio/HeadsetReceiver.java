/*
 * Broadcast receiver that reroutes audio when a wired headset is plugged in or removed. On plug-in
 * it selects headphones and turns off speakerphone and Bluetooth SCO. On removal it falls back to
 * Bluetooth when the device's connection state is CONNECTED, and otherwise to the phone speakers,
 * with speakerphone on only when the output mode is SpeakerPhone.
 */
package com.norrara.presentation.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.opentok.android.BaseAudioDevice;

class HeadsetReceiver extends BroadcastReceiver {

    final AudioDevice device;

    HeadsetReceiver(AudioDevice device) {

        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            // The plug broadcast's state extra is 1 when connected; a missing extra counts as 0
            // and takes the unplugged branch.
            if (intent.getIntExtra("state", 0) == 1) {
                Log.d(AudioDevice.TAG, "Headphones connected");
                device.setAudioRoute(AudioDevice.AudioRoute.HEADPHONES);
                device.audioManager.setSpeakerphoneOn(false);
                device.audioManager.setBluetoothScoOn(false);
            } else {
                Log.d(AudioDevice.TAG, "Headphones disconnected");
                if (AudioDevice.ConnectionState.CONNECTED == device.connectionState) {
                    device.audioManager.setBluetoothScoOn(true);
                    device.setAudioRoute(AudioDevice.AudioRoute.BLUETOOTH);
                } else {
                    device.audioManager.setSpeakerphoneOn(device.getOutputMode() == BaseAudioDevice.OutputMode.SpeakerPhone);
                    device.setAudioRoute(AudioDevice.AudioRoute.PHONE_SPEAKERS);
                }
            }
        }
    }
}
