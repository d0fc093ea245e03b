package app.analytics.event;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyvotix.commom.event.EventType;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;

/**
 * Input event of a text field: BEGIN when the field gains focus, END when it loses it.
 */
public final class TextInputEvent extends EventBuilder<TextInputEvent>
{
    @Override
    public String eventName()
    {
        return Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_AppInput";
    }

    public final TextInputEvent withEventType(EventType eventType)
    {
        // Any type other than BEGIN, null included, is recorded as "End".
        return this.put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_input_type", EventType.BEGIN == eventType ? "Begin" : "End");
    }

    public final TextInputEvent putIsCopy(boolean isCopy)
    {
        return this.put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_is_copy", isCopy);
    }

    public final TextInputEvent withElementContent(String content)
    {
        return this.put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_element_content", content);
    }

    /**
     * A new event with the same properties, so per-field values stay out of this one.
     */
    @NonNull
    @Override
    public TextInputEvent clone()
    {
        TextInputEvent copy = new TextInputEvent();
        Iterator<String> keys = properties.keys();
        while (keys.hasNext())
        {
            String key = keys.next();
            try
            {
                copy.properties.put(key, properties.opt(key));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return copy;
    }

    /**
     * Tracks BEGIN each time the view gains focus and END each time it loses it; a focus
     * listener the view already had still runs first.
     */
    public final void attachFocusListener(View view)
    {
        View.OnFocusChangeListener previous = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (previous != null)
            {
                previous.onFocusChange(v, hasFocus);
            }
            TextInputEvent event = clone();
            event.withEventType(hasFocus ? EventType.BEGIN : EventType.END);
            event.track2();
        });
    }
}
