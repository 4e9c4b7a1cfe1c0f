/*
 * Maps an index from 0 to 8 to a new bean whose type equals the index, placed in a fixed layout.
 * Rows 0, 1, 3 and 4 hold columns 0 and 1, while row 2 holds only column 0.
 */
package com.torvovik.pdf;

class PdfParamBeanFactory {

    protected static PdfParamBean createParamBean(int index) {
        PdfParamBean bean;
        switch (index) {
            // Although it is listed first, default is only taken when no case matches, so negative
            // indices and those above 8 return null.
            default:
                bean = null;
                break;
            case 0:
                bean = new PdfParamBean(0, 0);
                bean.setType(0);
                break;
            case 1:
                bean = new PdfParamBean(0, 1);
                bean.setType(1);
                break;
            case 2:
                bean = new PdfParamBean(1, 0);
                bean.setType(2);
                break;
            case 3:
                bean = new PdfParamBean(1, 1);
                bean.setType(3);
                break;
            case 4:
                bean = new PdfParamBean(2, 0);
                bean.setType(4);
                break;
            case 5:
                bean = new PdfParamBean(3, 0);
                bean.setType(5);
                break;
            case 6:
                bean = new PdfParamBean(3, 1);
                bean.setType(6);
                break;
            case 7:
                bean = new PdfParamBean(4, 0);
                bean.setType(7);
                break;
            case 8:
                bean = new PdfParamBean(4, 1);
                bean.setType(8);
                break;
        }
        return bean;
    }


}
