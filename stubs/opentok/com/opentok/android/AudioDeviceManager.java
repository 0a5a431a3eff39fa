// Stands in for com.opentok.android.AudioDeviceManager (OpenTok Android SDK 2.15.3): holds the audio
// device the app installs.
package com.opentok.android;

public class AudioDeviceManager {
    private static volatile BaseAudioDevice audioDevice;

    public static void setAudioDevice(BaseAudioDevice device) {
        audioDevice = device;
    }

    public static BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }
}
