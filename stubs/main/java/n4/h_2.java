// Stand-in for Firebase Realtime Database (com.google.firebase.database.ValueEventListener), under
// the obfuscated names the game uses: b onDataChange, a onCancelled.
package n4;

public interface h_2 {
    void b(com.google.firebase.database.a_2 snapshot);

    void a(a_2 error);
}
