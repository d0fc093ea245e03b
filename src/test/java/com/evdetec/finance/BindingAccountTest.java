package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdetec.finance.bindingaccount.activity.BindingAccountActivity;
import com.evdetec.finance.bindingaccount.viewholder.BindingAccountViewHolder;
import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;

import app.binding.dialog.BindingAccountDialog;
import app.stub.server.BankServer;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Binding an existing bank account (code 10), as a registered user without one is led to it after the login: a
 * KTP the bank does not hold ends on the failure page, the customer's own KTP on the success page with the bound
 * accounts; then the transaction PIN. Going back on the details first, the prompt asks to link the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingAccountTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aCustomerBindsTheBankAccountAfterAWrongKtp() throws Exception {
        // the main screen first, as the app starts: it loads the bank's config before the login
        Screens.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(1500);
        Screens.login("081200000003", "Secret789");
        Activity any = Robolectric.buildActivity(Activity.class).get();
        Intent toBinding = Screens.nextStarted(any);
        assertEquals(BindingAccountActivity.class.getName(), toBinding.getComponent().getClassName());
        BindingAccountActivity binding = (BindingAccountActivity) Screens.show(toBinding);
        BindingAccountViewHolder form = binding.bindingAccountViewHolder;

        // back on the details: the prompt with the bank's offer, whose link button keeps the user on the details
        binding.onBackPressed();
        Screens.idleFor(1500);
        View prompt = Screens.fragment(binding, BindingAccountDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull(Screens.viewWithText(prompt, "Bind your account"));
        Screens.viewWithText(prompt, text(R.string.finance_binding_account_title)).performClick();
        Screens.idle();
        assertNull(Screens.fragment(binding, BindingAccountDialog.class));

        // a KTP number the bank does not hold: the tip to open an account, then the failure page
        form.mName.setText("Rina Kartika");
        form.mKTPID.setText("3171010101909999");
        Screens.idleFor(1000);
        assertTrue(form.openTipTxt.isShown());
        form.mOTPButton.performClick();
        Screens.idleFor(1000);
        assertFalse(form.mOTPButton.isEnabled());
        form.mOTP.setText(server.lastOtp("081200000003"));
        form.mSetPin.performClick();
        Screens.idleFor(1500);
        assertTrue(Screens.texts(binding).contains(text(R.string.finance_binding_failed_tip)));
        View openAccount = binding.findViewById(R.id.finance_binding_open_account_id);
        assertTrue(openAccount.isShown());
        openAccount.performClick();
        assertEquals(OpenAccountGuideActivity.class.getName(), Screens.nextStarted(binding).getComponent().getClassName());

        // retry with the KTP the bank holds for this name and phone
        Screens.idle();
        binding.bindingFailViewHolder.mRetryButton.performClick();
        Screens.idleFor(300);
        form.mKTPID.setText("3171010101900003");
        Screens.idleFor(1000);
        assertFalse(form.openTipTxt.isShown());
        form.mSetPin.performClick();
        Screens.idleFor(1500);
        List<String> texts = Screens.texts(binding);
        assertTrue(texts.toString(), texts.contains("Rina Kartika"));
        assertTrue(texts.toString(), texts.contains("2000000003"));

        // the binding opened the current account in the bank: the page shows its number
        Map<String, Double> held = Screens.balances();
        held.remove("2000000003");
        assertEquals(held.toString(), 1, held.size());
        assertTrue(texts.toString(), texts.contains(held.keySet().iterator().next()));

        // the transaction PIN, typed twice, is saved and the page closes
        binding.findViewById(R.id.finance_binding_success_to_set_pin_id).performClick();
        Screens.idleFor(300);
        binding.setPinViewHolder.mSeparatedEditText.setText("246810");
        Screens.idleFor(300);
        assertEquals(text(R.string.finance_confirm_transaction_pin), binding.setPinViewHolder.mSetConfirmTitle.getText().toString());
        binding.setPinViewHolder.mSeparatedEditText.setText("246810");
        Screens.idleFor(2500);
        assertTrue(binding.isFinishing());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
