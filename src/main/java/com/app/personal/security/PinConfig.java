package com.app.personal.security;

/**
 * What SetNewPinActivity was opened for: the scene (modify, reset or first set), the PIN typed
 * before, and the phone and OTP code that authorise the change.
 */
public class PinConfig {
    public int scenes;
    public String lastPin;
    public String phone;
    public String otpCode;

    public PinConfig(int scenes, String lastPin, String phone, String otpCode) {
        this.scenes = scenes;
        this.lastPin = lastPin;
        this.phone = phone;
        this.otpCode = otpCode;
    }
}
