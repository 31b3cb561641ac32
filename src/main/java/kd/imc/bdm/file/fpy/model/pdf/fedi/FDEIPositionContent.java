/*
 * Mutable holder for everything needed to place content on a full digital e-invoice PDF page. It
 * holds coordinate lists for fixed regions and nested coordinate lists for product details,
 * sub-amounts and the last positions. It also holds the page count, per-page sizes, QR code
 * location strings and image, and the special invoice type. It carries no logic: each setter
 * stores the reference it receives and each getter returns that same reference, so a caller that
 * edits a returned list changes the holder's state. Nothing checks that pageNumber,
 * currentPageSizeList and the nested lists agree in length, or that values are non-null.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import com.lowagie.text.Image;

import java.util.List;

import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;

/**
 * The first eight fields have no access modifier, so classes in this package can read and write
 * them directly, bypassing the setters; the rest are private. Until set, object fields are null
 * and pageNumber is 0.
 */
public class FDEIPositionContent {
    /**
     * 卖方
     */
    List<PDFTemplatePosition> jjzPositionList;
    /**
     * 标题
     */
    List<PDFTemplatePosition> titlePositionList;
    /**
     * 收款人
     */
    List<PDFTemplatePosition> payeePositionList;
    /**
     * 复核
     */
    List<PDFTemplatePosition> reviewerPositionList;
    /**
     * 开票人
     */
    List<PDFTemplatePosition> drawerPositionList;
    /**
     * 印章
     */
    List<PDFTemplatePosition> dwfPositionList;
    /**
     * 页码
     */
    PDFTemplatePosition pageNoPosition;
    /**
     * 基本参数坐标
     */
    List<PDFTemplatePosition> basicPositionList;
    /**
     * 总页数
     */
    private int pageNumber;

    /**
     * 每页大小
     */
    private List<Integer> currentPageSizeList;
    /**
     * 产品大小坐标
     */
    private List<List<PDFTemplatePosition>> detailPositionList;
    /**
     * 主要金额，比如住宿费、餐饮费等坐标
     */
    private List<List<PDFTemplatePosition>> subMoneyPositionList;
    /**
     * 最后的坐标
     */
    private List<List<PDFTemplatePosition>> lastPositionList;
    /**
     * 二维码坐标
     */
    private List<String> ewmLocationList;
    /**
     * 二维码图片
     */
    private Image ewmImage;
    /**
     * 特殊类型
     */
    private SpecialTypeEnum specialType;

    public List<PDFTemplatePosition> getJjzPositionList() {
        return jjzPositionList;
    }

    public void setJjzPositionList(List<PDFTemplatePosition> jjzPositionList) {
        this.jjzPositionList = jjzPositionList;
    }

    public List<PDFTemplatePosition> getTitlePositionList() {
        return titlePositionList;
    }

    public void setTitlePositionList(List<PDFTemplatePosition> titlePositionList) {
        this.titlePositionList = titlePositionList;
    }

    public List<PDFTemplatePosition> getDrawerPositionList() {
        return drawerPositionList;
    }

    public void setDrawerPositionList(List<PDFTemplatePosition> drawerPositionList) {
        this.drawerPositionList = drawerPositionList;
    }

    public List<PDFTemplatePosition> getDwfPositionList() {
        return dwfPositionList;
    }

    public void setDwfPositionList(List<PDFTemplatePosition> dwfPositionList) {
        this.dwfPositionList = dwfPositionList;
    }

    /**
     * A single position rather than a list, unlike the other fixed regions.
     */
    public PDFTemplatePosition getPageNoPosition() {
        return pageNoPosition;
    }

    public void setPageNoPosition(PDFTemplatePosition pageNoPosition) {
        this.pageNoPosition = pageNoPosition;
    }

    public List<PDFTemplatePosition> getBasicPositionList() {
        return basicPositionList;
    }

    public void setBasicPositionList(List<PDFTemplatePosition> basicPositionList) {
        this.basicPositionList = basicPositionList;
    }

    /**
     * Stays 0 until set; the holder does not derive it from the size list or the nested lists.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<Integer> getCurrentPageSizeList() {
        return currentPageSizeList;
    }

    public void setCurrentPageSizeList(List<Integer> currentPageSizeList) {
        this.currentPageSizeList = currentPageSizeList;
    }

    /**
     * Each element is itself a list of positions, so callers index twice: first the outer group,
     * then the position within it.
     */
    public List<List<PDFTemplatePosition>> getDetailPositionList() {
        return detailPositionList;
    }

    public void setDetailPositionList(List<List<PDFTemplatePosition>> detailPositionList) {
        this.detailPositionList = detailPositionList;
    }

    public List<List<PDFTemplatePosition>> getSubMoneyPositionList() {
        return subMoneyPositionList;
    }

    public void setSubMoneyPositionList(List<List<PDFTemplatePosition>> subMoneyPositionList) {
        this.subMoneyPositionList = subMoneyPositionList;
    }

    public List<List<PDFTemplatePosition>> getLastPositionList() {
        return lastPositionList;
    }

    public void setLastPositionList(List<List<PDFTemplatePosition>> lastPositionList) {
        this.lastPositionList = lastPositionList;
    }

    /**
     * Locations are kept as plain strings; the holder does not parse or validate them.
     */
    public List<String> getEwmLocationList() {
        return ewmLocationList;
    }

    public void setEwmLocationList(List<String> ewmLocationList) {
        this.ewmLocationList = ewmLocationList;
    }

    /**
     * An image object from the com.lowagie PDF library, held by reference as given.
     */
    public Image getEwmImage() {
        return ewmImage;
    }

    public void setEwmImage(Image ewmImage) {
        this.ewmImage = ewmImage;
    }

    public SpecialTypeEnum getSpecialType() {
        return specialType;
    }

    /**
     * Accepts null, which is what SpecialTypeEnum.getSpecialTypeByValue returns for an unknown
     * code.
     */
    public void setSpecialType(SpecialTypeEnum specialType) {
        this.specialType = specialType;
    }

    /**
     * The payee and reviewer accessors sit after the others but work the same way, on
     * package-visible fields.
     */
    public List<PDFTemplatePosition> getPayeePositionList() {
        return payeePositionList;
    }

    public void setPayeePositionList(List<PDFTemplatePosition> payeePositionList) {
        this.payeePositionList = payeePositionList;
    }

    public List<PDFTemplatePosition> getReviewerPositionList() {
        return reviewerPositionList;
    }

    public void setReviewerPositionList(List<PDFTemplatePosition> reviewerPositionList) {
        this.reviewerPositionList = reviewerPositionList;
    }
}
