/*
 * Runnable loop that pulls playback audio from the audio bus in chunks of renderChunkSize frames,
 * writes it to the device's AudioTrack and keeps an estimate of playback delay. It shares
 * renderLock, renderCondition, the rendering flag and buffers with AudioDevice, and renderStopped
 * ends the loop. The lock is dropped while the bus is read, so the track and the rendering flag
 * are checked again after it is retaken.
 */
package com.norrara.presentation.audio;

import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import java.nio.Buffer;

class RenderTask implements Runnable {

  final AudioDevice device;

  RenderTask(AudioDevice device) {
    this.device = device;
  }

  @Override
  public void run() {

    int bufferFrames = device.renderChunkSize;
    int bytesPerFrame = AudioDevice.BYTES_PER_FRAME;

    try {
      Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    } catch (Exception e) {
      e.printStackTrace();
    }

    while (!device.renderStopped) {
      device.renderLock.lock();

      try {
        if (!device.rendering) {
          device.renderCondition.await();
        } else {
          // Released so the bus read does not hold the lock; the finally clause releases the lock
          // retaken below.
          device.renderLock.unlock();
          // Request data from samplers
          ((Buffer) device.renderByteBuffer).clear();
          int bytes = device.getAudioBus().readRenderData(
              device.renderByteBuffer,
              bufferFrames);
          device.renderLock.lock();
          if (device.renderTrack != null &&
              device.rendering) {
            int len = bytes * bytesPerFrame;
            // Copy data directly to buffer
            device.renderByteBuffer.get(device.renderBuffer, 0, len);

            int bufLen = device.renderTrack.write(
                device.renderBuffer, 0, len);
            // Zero or negative write results become exceptions; the catch logs them and exits the
            // loop.
            if (bufLen <= 0) {
              if (bufLen == AudioTrack.ERROR_INVALID_OPERATION) {
                throw new RuntimeException("Audio Renderer Error: Invalid Operation (-3)");
              } else if (bufLen == AudioTrack.ERROR_BAD_VALUE) {
                throw new RuntimeException("Audio Renderer Error: Bad Value (-2)");
              } else {
                throw new RuntimeException("Audio Renderer Error(-1)");
              }
            }

            int fullFrames = (bufLen >> 1) / 1;
            // Pending frames grow by what was written and shrink by how far the playback head
            // moved.
            device.renderedFrames += fullFrames;
            int playbackHead = device.renderTrack.getPlaybackHeadPosition();
            // A head below its last value restarts the count, so the whole new position counts as
            // progress, e.g. last 5000 and head 200 give a delta of 200.
            if (playbackHead < device.lastPlaybackHead) {
              // wraparound; reset
              device.lastPlaybackHead = 0;
            }
            int deltaPlaybackHead = playbackHead - device.lastPlaybackHead;
            device.renderedFrames -= deltaPlaybackHead;
            device.lastPlaybackHead = playbackHead;
            // Milliseconds of queued audio, e.g. 960 pending frames at 48000 Hz give 20.
            device.renderDelay = device.renderedFrames * 1000 / device.renderSampleRate;
          }
        }
      }
      catch (Exception e) {
        Log.e(AudioDevice.TAG, e.getMessage());
        break;
      }
      finally {
        device.renderLock.unlock();
      }
    }
  }
}
