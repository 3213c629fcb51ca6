package shop.huidian.bean;

public class ProductCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Comments on the returned page.
         */
        private int size;
        /**
         * All comments of the product.
         */
        private int total;

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }
    }
}
