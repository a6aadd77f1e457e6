/*
 * Copies product details and an offer token out of a builder object; a stored value of another
 * type makes the constructor throw ClassCastException.
 */
package billing;

public final class ProductInfo {
    public final ProductDetailsData productDetails;
    public final String offerToken;

    public ProductInfo(androidx.appcompat.widget.b0_2 builder) {
        this.productDetails = (ProductDetailsData) builder.b;
        this.offerToken = (String) builder.c;
    }

    public final ProductDetailsData getProductDetails() {
        return this.productDetails;
    }
}
