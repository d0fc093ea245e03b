/*
 * Keyboard listener for the transfer-in fragment: hiding the keyboard makes the fragment fetch its
 * estimated interest, but only once a product rate is loaded; show does nothing.
 */
package f.i.b.n.callback;

import com.evdetec.finance.vip.fragment.TransferInPeerFragment;

import app.keyboard.KeyboardListener;

public class TransferInPeerCallback implements KeyboardListener {
    public final TransferInPeerFragment fragment;

    public TransferInPeerCallback(TransferInPeerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardHidden() {
        if (fragment.prodRate != null) {
            fragment.fetchEstimatedInterest();
        }
    }

    @Override
    public void show() {
    }
}
