// Stand-in for the ad SDK's ad request description, written from this app's callers (stubs/).
package com.bytedance.sdk.openadsdk;

/**
 * The built slot keeps its values in package-private fields with no getters in this stub, unlike
 * the ad SDK's AdSlot, which offers public getters such as getCodeId().
 */
public class AdSlot {
    final String codeId;
    final float expressWidth;
    final float expressHeight;
    final boolean supportDeepLink;
    final int orientation;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        supportDeepLink = builder.supportDeepLink;
        orientation = builder.orientation;
    }

    public static class Builder {
        private String codeId;
        private float expressWidth;
        private float expressHeight;
        private boolean supportDeepLink;
        private int orientation = TTAdConstant.VERTICAL;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
