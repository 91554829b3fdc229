// Stand-in for AppMetrica (io.appmetrica.analytics.AdRevenue): one ad's revenue report.
package io.appmetrica.analytics;

import java.math.BigDecimal;
import java.util.Currency;

public class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final String adNetwork;
    public final AdType adType;
    public final String adUnitId;

    private AdRevenue(Builder builder) {
        this.adRevenue = builder.adRevenue;
        this.currency = builder.currency;
        this.adNetwork = builder.adNetwork;
        this.adType = builder.adType;
        this.adUnitId = builder.adUnitId;
    }

    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(BigDecimal.valueOf(adRevenue), currency);
    }

    public static class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private String adNetwork;
        private AdType adType;
        private String adUnitId;

        Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
