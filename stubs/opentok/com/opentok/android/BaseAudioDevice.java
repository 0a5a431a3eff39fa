// Stands in for com.opentok.android.BaseAudioDevice (OpenTok Android SDK 2.15.3): the base of a custom
// audio device. Its AudioBus is an in-memory loop: what capture writes, render reads back.
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseAudioDevice {
    public enum OutputMode {
        SpeakerPhone,
        Handset
    }

    public static class AudioSettings {
        private final int sampleRate;
        private final int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getNumChannels() {
            return numChannels;
        }
    }

    /**
     * Moves 16-bit samples (2 bytes each, as the real bus counts them) between capture and render.
     * Both methods use the buffer from index 0 and leave its position alone, as the real bus does.
     * It holds one second of 48 kHz audio; when full, the oldest bytes give way.
     */
    public static class AudioBus {
        private static final int BYTES_PER_SAMPLE = 2;
        private static final int CAPACITY = 48000 * BYTES_PER_SAMPLE;

        private final byte[] ring = new byte[CAPACITY];
        private int head;
        private int size;

        AudioBus() {
        }

        public synchronized void writeCaptureData(ByteBuffer data, int numberOfSamples) {
            int bytes = Math.min(numberOfSamples * BYTES_PER_SAMPLE, data.limit());
            for (int i = 0; i < bytes; i++) {
                if (size == CAPACITY) {
                    head = (head + 1) % CAPACITY;
                    size--;
                }
                // With the ring full, writing 10 more bytes moves head on by 10 and keeps size at
                // 96000, so capture loops back locally; the real bus hands captured audio to the
                // native engine instead.
                ring[(head + size) % CAPACITY] = data.get(i);
                size++;
            }
        }

        /** Fills numberOfSamples samples, zeros past what was captured; returns the samples filled. */
        public synchronized int readRenderData(ByteBuffer data, int numberOfSamples) {
            int bytes = Math.min(numberOfSamples * BYTES_PER_SAMPLE, data.limit());
            for (int i = 0; i < bytes; i++) {
                byte b = 0;
                if (size > 0) {
                    b = ring[head];
                    head = (head + 1) % CAPACITY;
                    size--;
                }
                data.put(i, b);
            }
            return bytes / BYTES_PER_SAMPLE;
        }
    }

    private final AudioBus audioBus = new AudioBus();
    private volatile OutputMode outputMode = OutputMode.SpeakerPhone;

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean destroyCapturer();

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract boolean destroyRenderer();

    public abstract int getEstimatedCaptureDelay();

    public abstract int getEstimatedRenderDelay();

    public abstract AudioSettings getCaptureSettings();

    public abstract AudioSettings getRenderSettings();

    public abstract void onPause();

    public abstract void onResume();

    public boolean setOutputMode(OutputMode mode) {
        outputMode = mode;
        return true;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }

    public AudioBus getAudioBus() {
        return audioBus;
    }
}
