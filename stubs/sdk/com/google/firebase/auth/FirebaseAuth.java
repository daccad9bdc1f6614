// Stand-in for Firebase Authentication (not served): accounts live in an in-memory list of this
// process; creating an account signs it in, and an email that is taken is refused.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            source.setException(new Exception("The email address is already in use by another account."));
        } else {
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            users.put(key, user);
            currentUser = user;
            source.setResult(new AuthResult());
        }
        return source.getTask();
    }
}
