/*
 * Builds click events named with the SensorsAnalytics prefix plus _AppClick; a null prefix throws.
 */
package app.analytics.event;

import java.util.Objects;

public final class ClickEventBuilder extends EventBuilder<ClickEventBuilder>
{
    @Override
    public String eventName()
    {
        return Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_AppClick";
    }
}
