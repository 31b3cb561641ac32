/*
 * Holds one entry of the layout template: either a text with its location, font, size, color,
 * alignment, spacing and matrix, or a vector path with its line width.
 * FullDigitalEInvoicePdfWritePathService reads the path, color and line width and strokes the path
 * shifted by an offset. Because the class is Serializable, an entry can be deep-copied through
 * JsonUtils.clone.
 */
package kd.imc.bdm.file.fpy.model.pdf;

import java.io.Serializable;

/**
 * 模板中的一个位置：文字及其位置、字体、颜色，或一条路径
 */
public class PDFTemplatePosition implements Serializable {
    /**
     * Fixed so that a serialized copy reads back into this class as long as the fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文字；模板中的固定文字，或由发票数据填入
     */
    private String msg;
    /**
     * 文字位置 "x,y[,x2[,y2]]"，单位磅
     */
    private String textLocation;
    /**
     * 字体名，见 FullDigitalEInvoiceConstant.FONT_NAME_*，其余为宋体
     */
    private String fontName;
    /**
     * 字号
     */
    private float fontSize;
    /**
     * 颜色 "r,g,b"
     */
    private String color;
    /**
     * 对齐方式，Element.ALIGN_*
     */
    private int fontAlign;
    /**
     * 逐字间距，0 为不逐字
     */
    private float space;
    /**
     * 文本矩阵
     */
    private String ctm;
    /**
     * 路径：M x y、L x y、C x1 y1 x2 y2 x3 y3、Z，单位磅
     */
    private String path;
    /**
     * 路径线宽
     */
    private float lineWidth;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTextLocation() {
        return textLocation;
    }

    public void setTextLocation(String textLocation) {
        this.textLocation = textLocation;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * The path drawer splits this on commas and parses three integers, so a non-empty value needs
     * all three parts; an empty value leaves the stroke color unchanged.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getFontAlign() {
        return fontAlign;
    }

    public void setFontAlign(int fontAlign) {
        this.fontAlign = fontAlign;
    }

    public float getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public String getCtm() {
        return ctm;
    }

    public void setCtm(String ctm) {
        this.ctm = ctm;
    }

    /**
     * A blank path draws nothing; any token other than M, L, C or Z makes the drawer throw
     * IllegalArgumentException.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Zero or less keeps the content stream's current line width.
     */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
