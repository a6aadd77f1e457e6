/*
 * build throws IllegalArgumentException when productType is null; otherwise it returns a fresh
 * copy that later changes to this object leave untouched.
 */
package billing;

public final class ProductParams {
    public String productType;

    public ProductParams(ProductParams other) {
        this.productType = other.productType;
    }

    public final ProductParams build() {
        if (this.productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        } else {
            return new ProductParams(this);
        }
    }
}
