/*
 * Runnable loop that records microphone audio in 10 ms chunks from the device's AudioRecord,
 * encodes each chunk and hands it to the audio bus. It shares capture state with AudioDevice:
 * captureLock and captureCondition guard the capturing flag, the record and the buffers, and
 * captureStopped ends the loop. Reading and encoding happen under the lock; the bus write and the
 * delay update happen after it is released.
 */
package com.norrara.presentation.audio;

import android.media.AudioRecord;
import android.os.Process;
import android.util.Log;

import java.nio.Buffer;

class CaptureTask implements Runnable {

    final AudioDevice device;

    CaptureTask(AudioDevice device) {
        this.device = device;
    }

    @Override
    public void run() {

        // A hundredth of the sample rate gives 10 ms of audio, e.g. 48000 Hz gives 480 frames.
        int bufferFrames = device.captureSampleRate / 100;
        int bytesPerFrame = AudioDevice.BYTES_PER_FRAME;

        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Run until told to stop
        while (!device.captureStopped) {
            device.captureLock.lock();
            int fullFrames;

            try {
                if (!device.capturing) {
                    // Sleeps until signalled, then loops to recheck the stop and capturing flags.
                    device.captureCondition.await();
                    continue;
                }
                if (device.captureRecord == null) {
                    continue;
                }
                int len = device.captureRecord.read(device.captureBuffer, 0, bufferFrames * bytesPerFrame);
                // Any negative read result becomes an exception, which the catch logs before
                // leaving the loop and ending the thread.
                if (len < 0) {
                    if (len == AudioRecord.ERROR_INVALID_OPERATION) {
                        throw new RuntimeException("Audio Capture Error: Invalid Operation (-3)");
                    } else if (len == AudioRecord.ERROR_BAD_VALUE) {
                        throw new RuntimeException("Audio Capture Error: Bad Value (-2)");
                    } else {
                        throw new RuntimeException("Audio Capture Error(-1)");
                    }
                }
                ((Buffer) device.captureByteBuffer).rewind();
                device.captureByteBuffer.put(device.encodeCapture(device.captureBuffer, device.captureEffect));
                fullFrames = (len >> 1) / 1;
            } catch (Exception e) {
                Log.e(AudioDevice.TAG, e.getMessage());
                break;
            } finally {
                device.captureLock.unlock();
            }

            // Hand the captured frames to the audio bus outside the lock
            device.getAudioBus().writeCaptureData(
                    device.captureByteBuffer,
                    fullFrames);
            // Delay in milliseconds for this chunk, e.g. 480 frames at 48000 Hz gives 10.
            device.captureDelay = fullFrames * 1000 / device.captureSampleRate;
        }
    }
}
