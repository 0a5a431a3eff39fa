/*
 * Bridges OpenTok to Android's AudioRecord and AudioTrack, with one side for capture and one for
 * render, each driven by the SDK in the order init, start, stop, destroy. Each side pairs a fair
 * lock and its condition with two flags. start* creates a worker thread if none is alive, starts
 * the Android object and signals. stop* clears the running flag. destroy* raises the stopped flag,
 * signals, joins the thread and only then releases the Android object. Render setup also puts the
 * phone in communication mode and registers a headset-plug receiver that reports the route through
 * setAudioRoute.
 */
package com.norrara.presentation.audio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.opentok.android.BaseAudioDevice;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * OpenTok audio device: 48 kHz mono 16-bit capture and render in 10 ms chunks. The volume is a
 * gain on the captured samples, so a lowered roaster is heard at that level by the others.
 * Nothing opens or starts in the constructor; AudioRecord and AudioTrack open in init*, the
 * threads start in start*.
 */
public class AudioDevice extends BaseAudioDevice {

    static final String TAG = "AudioDevice";

    private static final int SAMPLE_RATE = 48000;
    static final int BYTES_PER_FRAME = 2;

    /**
     * Where output goes now; onResume resets the speakerphone only while this is PHONE_SPEAKERS.
     */
    enum AudioRoute {
        HEADPHONES,
        BLUETOOTH,
        PHONE_SPEAKERS
    }

    /**
     * First set in initRenderer: CONNECTED when Bluetooth SCO or A2DP is on at that moment.
     */
    enum ConnectionState {
        CONNECTED,
        DISCONNECTED
    }

    private final Context context;
    final AudioManager audioManager;
    /**
     * Registered in initRenderer and unregistered in destroyRenderer; receiverRegistered keeps the
     * two paired, so a second init does not register it twice.
     */
    private final HeadsetReceiver headsetReceiver = new HeadsetReceiver(this);
    private boolean receiverRegistered;
    private volatile AudioRoute audioRoute = AudioRoute.PHONE_SPEAKERS;
    volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;

    // Capture. The locks are fair so stop* gets in between two passes of a task's loop.
    final int captureSampleRate = SAMPLE_RATE;
    final ReentrantLock captureLock = new ReentrantLock(true);
    final Condition captureCondition = captureLock.newCondition();
    /**
     * Raised only by destroyCapturer to end the capture thread, and cleared again when
     * startCapturer builds a new thread.
     */
    volatile boolean captureStopped;
    /**
     * True between startCapturer and stopCapturer; both methods write it only while holding
     * captureLock.
     */
    boolean capturing;
    AudioRecord captureRecord;
    /**
     * One 10 ms chunk: 48000 / 100 = 480 samples, times 2 bytes each, gives 960 bytes.
     */
    final byte[] captureBuffer = new byte[SAMPLE_RATE / 100 * BYTES_PER_FRAME];
    final ByteBuffer captureByteBuffer = ByteBuffer.allocateDirect(SAMPLE_RATE / 100 * BYTES_PER_FRAME);
    // Gain applied to every captured sample: 1 is unchanged.
    volatile float captureEffect = 1f;
    /**
     * Returned by getEstimatedCaptureDelay; set back to 0 in initCapturer and destroyCapturer.
     */
    volatile int captureDelay;
    private Thread captureThread;

    // Render
    final int renderSampleRate = SAMPLE_RATE;
    /**
     * Frames per 10 ms chunk: 48000 / 100 = 480 mono frames, which is 960 bytes.
     */
    final int renderChunkSize = SAMPLE_RATE / 100;
    final ReentrantLock renderLock = new ReentrantLock(true);
    final Condition renderCondition = renderLock.newCondition();
    volatile boolean renderStopped;
    boolean rendering;
    AudioTrack renderTrack;
    final byte[] renderBuffer = new byte[SAMPLE_RATE / 100 * BYTES_PER_FRAME];
    final ByteBuffer renderByteBuffer = ByteBuffer.allocateDirect(SAMPLE_RATE / 100 * BYTES_PER_FRAME);
    int renderedFrames;
    int lastPlaybackHead;
    volatile int renderDelay;
    private Thread renderThread;

    /**
     * The context is kept for the device's whole life, because it registers and later unregisters
     * the headset receiver.
     */
    public AudioDevice(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public float getVolume() {
        return captureEffect;
    }

    /**
     * A volume of 0.5 makes encodeCapture turn a sample of 1000 into 500. Values above 1 amplify
     * until the result clips at the 16-bit limits.
     */
    public void setVolume(float volume) {
        captureEffect = volume;
    }

    /**
     * Scales the little-endian 16-bit samples in place by effect, clipped to the 16-bit range.
     */
    byte[] encodeCapture(byte[] data, float effect) {
        // Unity gain returns the same array untouched and skips the loop.
        if (effect == 1f) {
            return data;
        }
        // The test i + 1 < length stops before a trailing odd byte, which is left as it is.
        for (int i = 0; i + 1 < data.length; i += 2) {
            // The low byte is masked to 0..255 and the high byte is sign-extended by the shift.
            // For example, bytes 0x18, 0xFC give -1024 | 24 = -1000.
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            int scaled = Math.round(sample * effect);
            // Clips to -32768..32767: a sample of 30000 at gain 1.5 becomes 45000 and is stored as
            // 32767 instead of wrapping to a negative value.
            scaled = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled));
            // Written back little-endian: the low byte first, then the high byte from the shift.
            data[i] = (byte) scaled;
            data[i + 1] = (byte) (scaled >> 8);
        }
        return data;
    }

    /**
     * Only logs and stores the route; the speakerphone is switched in onResume.
     */
    void setAudioRoute(AudioRoute route) {
        Log.d(TAG, "Audio route: " + route);
        audioRoute = route;
    }

    @Override
    public boolean initCapturer() {
        int minSize = AudioRecord.getMinBufferSize(captureSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Twice the larger of the platform minimum and one 960-byte chunk. A minimum of 3840 gives
        // 7680 bytes. A negative error code from getMinBufferSize falls back to 960, giving 1920.
        int size = Math.max(minSize, captureBuffer.length) * 2;
        try {
            // The VOICE_COMMUNICATION source asks the platform for its call-style voice
            // processing, where the device offers it.
            captureRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    captureSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        } catch (Exception e) {
            Log.e(TAG, "Audio capture init failed: " + e.getMessage());
            captureRecord = null;
            return false;
        }
        // The constructor can return without throwing yet leave the record unusable, so the state
        // is checked and a failed record is released here.
        if (captureRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "Audio capture init failed: record not initialized");
            captureRecord.release();
            captureRecord = null;
            return false;
        }
        captureDelay = 0;
        return true;
    }

    @Override
    public boolean startCapturer() {
        // initCapturer must have succeeded first; after destroyCapturer the record is null, so
        // init has to run again before a start.
        if (captureRecord == null) {
            return false;
        }
        captureLock.lock();
        try {
            // The thread survives a stop and start. A new one is built only on the first start or
            // after destroyCapturer has cleared it.
            if (captureThread == null || !captureThread.isAlive()) {
                // Cleared before the new thread starts, so it does not see the stop flag left
                // behind by destroyCapturer.
                captureStopped = false;
                captureThread = new Thread(new CaptureTask(this), "AudioDevice capture");
                captureThread.start();
            }
            captureRecord.startRecording();
            capturing = true;
            // Wakes a capture thread that has been waiting on the condition since stopCapturer.
            captureCondition.signalAll();
        } catch (Exception e) {
            Log.e(TAG, "Audio capture start failed: " + e.getMessage());
            // capturing is set only after startRecording succeeds, so a failure here leaves it
            // false.
            return false;
        } finally {
            captureLock.unlock();
        }
        return true;
    }

    @Override
    public boolean stopCapturer() {
        captureLock.lock();
        try {
            // The capture thread waits until started again or destroyed.
            capturing = false;
            // Only an active recording is stopped, so a second stop, or a stop before any start,
            // does not call AudioRecord.stop again.
            if (captureRecord != null && captureRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                captureRecord.stop();
            }
        } catch (Exception e) {
            Log.e(TAG, "Audio capture stop failed: " + e.getMessage());
            return false;
        } finally {
            captureLock.unlock();
        }
        return true;
    }

    @Override
    public boolean destroyCapturer() {
        // Stops first, so capturing is already false when the stop flag is raised.
        stopCapturer();
        Thread thread;
        captureLock.lock();
        try {
            captureStopped = true;
            captureCondition.signalAll();
            thread = captureThread;
            // The thread is taken out under the lock but joined outside it, so the exiting thread
            // can still take captureLock without a deadlock.
            captureThread = null;
        } finally {
            captureLock.unlock();
        }
        joinQuietly(thread);
        // Released only after the join, so the record is not freed while the capture thread may
        // still be running.
        if (captureRecord != null) {
            captureRecord.release();
            captureRecord = null;
        }
        captureDelay = 0;
        return true;
    }

    @Override
    public boolean initRenderer() {
        int minSize = AudioTrack.getMinBufferSize(renderSampleRate,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Same sizing as capture: twice the larger of the platform minimum and one 960-byte chunk.
        int size = Math.max(minSize, renderBuffer.length) * 2;
        try {
            // The voice-call stream matches the MODE_IN_COMMUNICATION set below.
            renderTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, renderSampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        } catch (Exception e) {
            Log.e(TAG, "Audio render init failed: " + e.getMessage());
            renderTrack = null;
            return false;
        }
        if (renderTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.e(TAG, "Audio render init failed: track not initialized");
            renderTrack.release();
            renderTrack = null;
            return false;
        }
        renderedFrames = 0;
        lastPlaybackHead = 0;
        renderDelay = 0;

        // Switches the whole device to call-style audio; destroyRenderer restores MODE_NORMAL.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        connectionState = audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()
                ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            Intent sticky;
            // The overload that takes the export flag exists from API 33. A NOT_EXPORTED receiver
            // still gets system broadcasts such as headset plugs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sticky = context.registerReceiver(headsetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // registerReceiver returns the last sticky HEADSET_PLUG intent, if there is one,
                // and also delivers it to the receiver.
                sticky = context.registerReceiver(headsetReceiver, filter);
            }
            receiverRegistered = true;
            // No headset event yet: route as if unplugged (Bluetooth or the phone speakers).
            if (sticky == null) {
                headsetReceiver.onReceive(context, new Intent(Intent.ACTION_HEADSET_PLUG));
            }
        }
        return true;
    }

    @Override
    public boolean startRenderer() {
        // initRenderer must have produced a track first; otherwise nothing starts.
        if (renderTrack == null) {
            return false;
        }
        renderLock.lock();
        try {
            // The render thread is reused across stop and start, as on the capture side.
            if (renderThread == null || !renderThread.isAlive()) {
                renderStopped = false;
                renderThread = new Thread(new RenderTask(this), "AudioDevice render");
                renderThread.start();
            }
            renderTrack.play();
            rendering = true;
            renderCondition.signalAll();
        } catch (Exception e) {
            Log.e(TAG, "Audio render start failed: " + e.getMessage());
            return false;
        } finally {
            renderLock.unlock();
        }
        return true;
    }

    @Override
    public boolean stopRenderer() {
        renderLock.lock();
        try {
            // The render thread waits until started again or destroyed.
            rendering = false;
            // Stop followed by flush drops any queued audio, so a later start does not play stale
            // output.
            if (renderTrack != null && renderTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                renderTrack.stop();
                renderTrack.flush();
            }
            // Counters start over because stop and flush reset the track's playback head to zero.
            renderedFrames = 0;
            lastPlaybackHead = 0;
            renderDelay = 0;
        } catch (Exception e) {
            Log.e(TAG, "Audio render stop failed: " + e.getMessage());
            return false;
        } finally {
            renderLock.unlock();
        }
        return true;
    }

    @Override
    public boolean destroyRenderer() {
        // Stops first, then ends and joins the render thread outside the lock before releasing the
        // track.
        stopRenderer();
        Thread thread;
        renderLock.lock();
        try {
            renderStopped = true;
            renderCondition.signalAll();
            thread = renderThread;
            renderThread = null;
        } finally {
            renderLock.unlock();
        }
        joinQuietly(thread);
        if (renderTrack != null) {
            renderTrack.release();
            renderTrack = null;
        }
        // Unregisters only if initRenderer registered the receiver, since unregistering an unknown
        // receiver throws.
        if (receiverRegistered) {
            context.unregisterReceiver(headsetReceiver);
            receiverRegistered = false;
        }
        // Undoes the MODE_IN_COMMUNICATION set in initRenderer.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        return true;
    }

    @Override
    public int getEstimatedCaptureDelay() {
        return captureDelay;
    }

    @Override
    public int getEstimatedRenderDelay() {
        return renderDelay;
    }

    @Override
    public AudioSettings getCaptureSettings() {
        // Mono at 48 kHz, matching the AudioRecord format.
        return new AudioSettings(captureSampleRate, 1);
    }

    @Override
    public AudioSettings getRenderSettings() {
        return new AudioSettings(renderSampleRate, 1);
    }

    @Override
    public void onPause() {
        // Audio keeps running while the app is in the background; nothing to release here.
    }

    @Override
    public void onResume() {
        // Another app may have changed the speakerphone meanwhile.
        if (audioRoute == AudioRoute.PHONE_SPEAKERS) {
            // Speakerphone goes on only when OpenTok's output mode is SpeakerPhone, and off
            // otherwise.
            audioManager.setSpeakerphoneOn(getOutputMode() == OutputMode.SpeakerPhone);
        }
    }

    /**
     * Blocks until the thread ends. If the wait is interrupted, the join is abandoned and the
     * interrupt flag is set again for the caller.
     */
    private static void joinQuietly(Thread thread) {
        if (thread == null) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
