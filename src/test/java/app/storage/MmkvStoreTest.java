package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.storage.impl.MmkvStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {

    @Test
    public void whatTheStoreWritesIsReadBackFromItsFile() {
        // BYBApplication.attachBaseContext initialised MMKV under the app's files dir
        MmkvStore.putString("show_guide_version", "1.0.0");
        MmkvStore.putInt("userinfo_gesture_state", 2);
        assertEquals("1.0.0", MmkvStore.getString("show_guide_version", null));

        // another handle on the same id and key, as another process opens it, reads the file
        MmkvStorage again = new MmkvStorage("keyvaluepairs.kvp", true, "MMKV_CRYPT_KEY_PLACEHOLDER", null);
        assertEquals(2, again.mmkv.decodeInt("userinfo_gesture_state", 0));

        MmkvStore.remove("show_guide_version");
        assertNull(MmkvStore.getString("show_guide_version", null));
    }
}
