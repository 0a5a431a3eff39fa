// Stands in for com.opentok.android.Session (OpenTok Android SDK 2.15.3), whose engine is native and
// Android-only. Sessions with the same session id in one process see each other's streams; every
// callback is posted to the Android main thread.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session {
    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {
        private final String sessionId;

        /**
         * The context and apiKey are dropped and only the session id is kept, whereas the real SDK
         * uses the apiKey when it connects.
         */
        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    /** Connected sessions by session id. Guards every session's state below. */
    private static final Map<String, List<Session>> CONNECTED = new HashMap<String, List<Session>>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private volatile SessionListener sessionListener;
    private Connection connection;
    private final Map<Stream, PublisherKit> published = new LinkedHashMap<Stream, PublisherKit>();
    private final List<SubscriberKit> subscribers = new ArrayList<SubscriberKit>();

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /** This session's connection while connected, else null. */
    public Connection getConnection() {
        synchronized (CONNECTED) {
            return connection;
        }
    }

    /** Connects (any token is accepted), then reports the streams other sessions already publish. */
    public void connect(String token) {
        // connect never fails here: any token connects, and onError comes only from simulateError.
        // The real SDK reports a bad token or a network failure through onError.
        synchronized (CONNECTED) {
            if (connection != null) {
                return;
            }
            connection = new Connection(UUID.randomUUID().toString());
            List<Session> peers = CONNECTED.get(sessionId);
            if (peers == null) {
                peers = new ArrayList<Session>();
                CONNECTED.put(sessionId, peers);
            }
            final List<Stream> existing = new ArrayList<Stream>();
            for (Session peer : peers) {
                existing.addAll(peer.published.keySet());
            }
            peers.add(this);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SessionListener listener = sessionListener;
                    if (listener != null) {
                        listener.onConnected(Session.this);
                    }
                    for (Stream stream : existing) {
                        deliverStreamReceived(stream);
                    }
                }
            });
        }
    }

    /** Publishes a stream named after the publisher; the other connected sessions receive it. */
    public void publish(final PublisherKit publisher) {
        synchronized (CONNECTED) {
            if (connection == null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PublisherKit.PublisherListener listener = publisher.listener();
                        if (listener != null) {
                            listener.onError(publisher, new OpentokError("Session is not connected"));
                        }
                    }
                });
                return;
            }
            if (publisher.getStream() != null) {
                return;
            }
            final Stream stream = new Stream(UUID.randomUUID().toString(), publisher.getName());
            published.put(stream, publisher);
            publisher.setStream(stream);
            final List<Session> others = othersLocked();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PublisherKit.PublisherListener listener = publisher.listener();
                    if (listener != null) {
                        listener.onStreamCreated(publisher, stream);
                    }
                    for (Session other : others) {
                        other.deliverStreamReceived(stream);
                    }
                }
            });
        }
    }

    /** Records the subscriber; there is no media to move. */
    public void subscribe(SubscriberKit subscriber) {
        synchronized (CONNECTED) {
            subscribers.add(subscriber);
        }
    }

    /** Leaves the session: its streams are dropped for the others, then it reports onDisconnected. */
    public void disconnect() {
        synchronized (CONNECTED) {
            if (connection == null) {
                return;
            }
            final List<Session> others = othersLocked();
            List<Session> peers = CONNECTED.get(sessionId);
            peers.remove(this);
            if (peers.isEmpty()) {
                CONNECTED.remove(sessionId);
            }
            final Map<Stream, PublisherKit> dropped = new LinkedHashMap<Stream, PublisherKit>(published);
            for (PublisherKit publisher : dropped.values()) {
                publisher.setStream(null);
            }
            published.clear();
            subscribers.clear();
            connection = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Map.Entry<Stream, PublisherKit> entry : dropped.entrySet()) {
                        PublisherKit.PublisherListener listener = entry.getValue().listener();
                        if (listener != null) {
                            listener.onStreamDestroyed(entry.getValue(), entry.getKey());
                        }
                        for (Session other : others) {
                            other.deliverStreamDropped(entry.getKey());
                        }
                    }
                    SessionListener listener = sessionListener;
                    if (listener != null) {
                        listener.onDisconnected(Session.this);
                    }
                }
            });
        }
    }

    /** Not in the real SDK: makes this session report onError with the message, as a failing link would. */
    public void simulateError(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SessionListener listener = sessionListener;
                if (listener != null) {
                    listener.onError(Session.this, new OpentokError(message));
                }
            }
        });
    }

    private List<Session> othersLocked() {
        List<Session> others = new ArrayList<Session>(CONNECTED.get(sessionId));
        others.remove(this);
        return others;
    }

    private boolean isConnected() {
        synchronized (CONNECTED) {
            return connection != null;
        }
    }

    private void deliverStreamReceived(Stream stream) {
        SessionListener listener = sessionListener;
        if (listener != null && isConnected()) {
            listener.onStreamReceived(this, stream);
        }
    }

    private void deliverStreamDropped(Stream stream) {
        SessionListener listener = sessionListener;
        if (listener != null && isConnected()) {
            listener.onStreamDropped(this, stream);
        }
    }
}
