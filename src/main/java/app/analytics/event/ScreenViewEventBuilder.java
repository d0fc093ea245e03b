/*
 * Builds screen-view events named with the SensorsAnalytics prefix plus _AppViewScreen.
 */
package app.analytics.event;

import com.cyvotix.commom.event.EventType;

import java.util.Objects;

public final class ScreenViewEventBuilder extends EventBuilder<ScreenViewEventBuilder>
{
    @Override
    public String eventName()
    {
        return Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_AppViewScreen";
    }

    public final ScreenViewEventBuilder withViewType(EventType eventType)
    {
        // EventType.BEGIN maps to "Enter"; any other value, including null, maps to "Leave".
        return this.put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_page_view_type", EventType.BEGIN == eventType ? "Enter" : "Leave");
    }
}
