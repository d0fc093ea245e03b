package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.main.Screens;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;
import com.evdetec.promotion.promocenter.activity.PromoCenterActivity;

import app.stub.server.BankServer;
import f.i.g.b.navigation.CouponNavigator;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promo centre lists the bank's campaigns; a campaign's app link goes through the route code map. */
@RunWith(RobolectricTestRunner.class)
public class PromoCenterTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void campaignsAreListedAndOpenTheirPage() throws Exception {
        // the home banner's "more" opens the promo centre through its navigator
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CouponNavigator.navigateToPromoCenter(home);
        Intent toCenter = Screens.nextStarted(home);
        assertEquals(PromoCenterActivity.class.getName(), toCenter.getComponent().getClassName());
        PromoCenterActivity center = (PromoCenterActivity) Screens.show(toCenter);

        long end = System.currentTimeMillis() + 10_000;
        while (center.adapter.getData().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Screens.idle();
        }
        center.mRecyclerView.measure(0, 0);
        center.mRecyclerView.layout(0, 0, 1080, 1920);
        List<String> texts = Screens.texts(center);
        assertTrue(texts.toString(), texts.contains("Deposit week"));
        assertTrue(texts.toString(), texts.contains("Invite friends"));

        // "Invite friends" links to bankapp://v.bank.example/11: code 11 of the route map
        center.mRecyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.promotion_promo_center_item_root).performClick();
        Intent toInvite = Screens.nextStarted(center);
        assertEquals(InviteFriendsActivity.class.getName(), toInvite.getComponent().getClassName());
    }
}
