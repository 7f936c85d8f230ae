// Stand-in for Firebase Cloud Messaging, a server that can't be had here: hands out a token made
// for this install and keeps the topics subscribed to. Tasks are the real play-services-tasks ones.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FirebaseMessaging {
    private final String token = UUID.randomUUID().toString();
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
