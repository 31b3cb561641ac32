/*
 * Draws the fixed frame of the invoice body onto a PdfContentByte and writes positioned text into
 * it. drawTable builds up to four PdfPTables: the buyer/seller header, an item title row chosen by
 * special type, the total rows and, on the last page, a remark box. It places them one under
 * another from a single top edge shifted by diffYMM, each at the summed heights of the tables
 * above it. Every table is 201 mm wide, and every cell starts from getListCommonCell before its
 * borders are trimmed side by side. writePdfData and writePdfDataWithSpace separately place a
 * string from a comma-separated box, either shrinking the font to fit or spacing the characters
 * one by one.
 */
package kd.imc.bdm.file.fpy.service.pdf.fdei;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.util.pdf.PdfUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 全数字发票版式文件生成相关
 */
public class FullDigitalEInvoicePdfWriteDataService {

    /**
     * The four sides a cell border can have; setCellOneBorder and setCellTwoBorder disable every
     * side in this set that was not asked for.
     */
    private static final Set<Integer> borderSideSet                                     = new HashSet<>(
        Arrays.asList(Rectangle.LEFT, Rectangle.TOP, Rectangle.RIGHT, Rectangle.BOTTOM));
    private static final int          TABLE_HEAD_COLUMNS                                = 4;
    /**
     * Column widths in mm: 6 + 94.5 + 6 + 94.5 = 201, the same as the width of tableRect (205.5 -
     * 4.5).
     */
    private static final float[]      TABLE_HEAD_WIDTH_ARR                              = {PdfUtils.getPxByMm(6f), PdfUtils.getPxByMm(94.5f), PdfUtils.getPxByMm(6f), PdfUtils.getPxByMm(94.5f) };
    /**
     * Heights in this class are millimetres; getListCommonCell and the row offsets in drawTable
     * pass them through getPxByMm.
     */
    private static final float        HEAD_HEIGHT                                       = 22;
    /**
     * Eight columns: 41 + 25 + 10 + 23 + 25 + 25 + 25 + 27 = 201 mm.
     */
    private static final float[]      CONTENT_WIDTH_ARR                                 = {PdfUtils.getPxByMm(41f), PdfUtils.getPxByMm(25f), PdfUtils.getPxByMm(10f), PdfUtils.getPxByMm(23f),
            PdfUtils.getPxByMm(25f), PdfUtils.getPxByMm(25f),
            PdfUtils.getPxByMm(25f), PdfUtils.getPxByMm(27f) };
    /**
     * Base height of the item title row; drawTable adds tableContentHeight to it.
     */
    private static final float        CONTENT_HEIGHT                                    = 39.5f;
    /**
     * Also 8 columns and 201 mm.
     */
    private static final float[]      ESTATE_CONTENT_WIDTH_ARR                          = {PdfUtils.getPxByMm(22f), PdfUtils.getPxByMm(45f), PdfUtils.getPxByMm(16f), PdfUtils.getPxByMm(24f),
            PdfUtils.getPxByMm(23f), PdfUtils.getPxByMm(22f),
            PdfUtils.getPxByMm(22f), PdfUtils.getPxByMm(27f) };
    /**
     * Six columns: 24 + 36 + 39 + 49 + 22 + 31 = 201 mm.
     */
    private static final float[]      CONSTRUCTION_CONTENT_WIDTH_ARR                    = {PdfUtils.getPxByMm(24f), PdfUtils.getPxByMm(36f), PdfUtils.getPxByMm(39f), PdfUtils.getPxByMm(49f),
            PdfUtils.getPxByMm(22f), PdfUtils.getPxByMm(31f) };

    private static final int   CONTENT_HJ_COLUMNS = 3;
    /**
     * 52 + 88 + 61 = 201 mm, so the total rows span the full table width in three cells.
     */
    private static final float[] CONTENT_HJ_WIDTH_ARR = {PdfUtils.getPxByMm(52f), PdfUtils.getPxByMm(88f), PdfUtils.getPxByMm(61f), };

    /**
     * Height of the amount-in-words row; drawTable derives the subtotal and total row heights from
     * it.
     */
    private static final float CONTENT_DX_HJ_HEIGHT = 8;
    private static final float CONTENT_BZ_HEIGHT = 20;

    /**
     * 绘制全数字表格
     *
     * @param pcb pcb数据
     * @param specialType 特殊类型
     * @param diffYMM Y轴偏移（毫米）
     * @param tableContentHeight 表格内容的高度增加的高度
     * @param lastFlag 是否为最后一页
     * @param multiPage 是否多页
     */
    public void drawTable(PdfContentByte pcb, SpecialTypeEnum specialType, float diffYMM, float tableContentHeight, boolean lastFlag, boolean multiPage)
            throws IOException, DocumentException {
        // Only the left and top edges of this rectangle are used. Every table is anchored at x 4.5
        // mm and hangs down from a top at 110 + diffYMM mm, so a larger diffYMM gives a higher top
        // coordinate.
        Rectangle tableRect = new Rectangle(EInvoicePdfUtils.getPxByMm(4.5f), EInvoicePdfUtils.getPxByMm(88f + diffYMM),
            EInvoicePdfUtils.getPxByMm(205.5f), EInvoicePdfUtils.getPxByMm(110f + diffYMM));
        // IDENTITY_H encodes text as horizontal Unicode, so the Chinese labels can be written;
        // false leaves the font unembedded.
        BaseFont kaiFont = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_KAI, BaseFont.IDENTITY_H, false);
        Font kai = new Font(kaiFont, FullDigitalEInvoiceConstant.TEMPLATE_FONT_SIZE, Font.NORMAL);
        kai.setColor(FullDigitalEInvoiceConstant.TEMPLATE_COLOR);
        //购买销售方表格
        PdfPTable tableHead = new PdfPTable(TABLE_HEAD_COLUMNS);
        tableHead.setLockedWidth(true);
        tableHead.setTotalWidth(TABLE_HEAD_WIDTH_ARR);
        // Header row: a narrow label cell and a wide blank cell for the buyer, then the same pair
        // for the seller, all 22 mm high.
        tableHead.addCell(getLeadingCell("购买方信息", kai, HEAD_HEIGHT, 0.3f));
        tableHead.addCell(getListCommonCell("", kai, HEAD_HEIGHT, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_MIDDLE));
        tableHead.addCell(getLeadingCell("销售方信息", kai, HEAD_HEIGHT, 0.3f));
        tableHead.addCell(getListCommonCell("", kai, HEAD_HEIGHT, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_MIDDLE));
        //发票内容表格
        float contentHeight = CONTENT_HEIGHT + tableContentHeight;
        PdfPTable tableContent;
        // Both real-estate types share one layout and construction service has its own six-column
        // layout. Any other value, including null, falls back to the common eight-column layout.
        if (SpecialTypeEnum.REAL_ESTATE_OPERATING_LEASE == specialType || SpecialTypeEnum.SALE_OF_REAL_ESTATE == specialType) {
            tableContent = getEstateContentTable(contentHeight, kai);
        } else if(SpecialTypeEnum.CONSTRUCTION_SERVICE == specialType) {
            tableContent = getConstructionContentTable(contentHeight, kai);
        } else {
            tableContent = getCommonContentTable(contentHeight, kai);
        }
        //发票内容合计行
        float contentXjHeight = 0f;
        // The total row is 8 × 0.5625 = 4.5 mm. The subtotal row exists only on multi-page output
        // and is 8 × 0.625 = 5 mm.
        float contentHjHeight = CONTENT_DX_HJ_HEIGHT * 0.5625f;
        PdfPTable tableContentHj = new PdfPTable(CONTENT_HJ_COLUMNS);
        tableContentHj.setTotalWidth(CONTENT_HJ_WIDTH_ARR);
        // Cells fill the three columns left to right, so adding the subtotal cells first puts the
        // subtotal row above the total row.
        if(multiPage) {
            contentXjHeight = CONTENT_DX_HJ_HEIGHT * 0.625f;
            //小计
            tableContentHj.addCell(getListCellWithOneBorder("小       计", kai, contentXjHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER,
                PdfPCell.LEFT));
            // The middle cell has no border and the outer cells keep only their outer side, so the
            // subtotal row is open between the frame lines.
            tableContentHj.addCell(getListCellWithNoBorder(" ", kai, contentXjHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER));
            tableContentHj.addCell(getListCellWithOneBorder(" ", kai, contentXjHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER, PdfPCell.RIGHT));
        }
        // 合计
        tableContentHj.addCell(getListCellWithTwoBorder("合       计", kai, contentHjHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER,
            PdfPCell.LEFT, PdfPCell.BOTTOM));
        // All three total cells keep their bottom line, which closes the item area; the outer
        // cells also keep the frame sides.
        tableContentHj.addCell(getListCellWithOneBorder(" ", kai, contentHjHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER, PdfPCell.BOTTOM));
        tableContentHj.addCell(getListCellWithTwoBorder(" ", kai, contentHjHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER,
            PdfPCell.RIGHT, PdfPCell.BOTTOM));
        //备注内容表格
        PdfPTable tableContentRemark = null;
        // drawTableLast appends the amount-in-words row to tableContentHj, so it has to run before
        // tableContentHj is written below.
        if (lastFlag) {
            tableContentRemark = drawTableLast(tableContentHj, kai);
            // The cells were already built with 4.5 mm, so this reassignment only changes the
            // remark offset. It now holds the full height of tableContentHj: 8 + 4.5 + 0 = 12.5 mm
            // on a single page, or 17.5 mm with the subtotal row.
            contentHjHeight = CONTENT_DX_HJ_HEIGHT + contentHjHeight + contentXjHeight;
        }
        // An end row of -1 writes all rows. With tableContentHeight 0, the items start 22 mm below
        // the top, the totals at 22 + 39.5 = 61.5 mm, and on a single last page the remark at 61.5
        // + 12.5 = 74 mm.
        tableHead.writeSelectedRows(0, -1, tableRect.getLeft(), tableRect.getTop(), pcb);
        tableContent.writeSelectedRows(0, -1, tableRect.getLeft(), tableRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT), pcb);
        tableContentHj.writeSelectedRows(0, -1, tableRect.getLeft(), tableRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT + contentHeight), pcb);
        // The remark table is non-null only when lastFlag was set, so other pages end at the total
        // row.
        if (tableContentRemark != null) {
            tableContentRemark.writeSelectedRows(0, -1, tableRect.getLeft(),
                tableRect.getTop() - PdfUtils.getPxByMm(HEAD_HEIGHT + contentHeight + contentHjHeight), pcb);
        }
    }

    /**
     * Each content table is one row of column titles stretched to contentHeight. The first cell
     * keeps only its left border and the last only its right. The inner cells have no border,
     * because UNDEFINED matches no side in borderSideSet.
     */
    private PdfPTable getCommonContentTable(float contentHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER, PdfPCell.LEFT));
        tableContent.addCell(getListCellWithOneBorder("规格型号", kai, contentHeight, Rectangle.ALIGN_LEFT, Rectangle.ALIGN_CENTER, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("单 位", kai, contentHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("数 量", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("单 价", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("金 额", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率", kai, contentHeight, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("税 额", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, PdfPCell.RIGHT));
        return tableContent;
    }

    /**
     * Same pattern as the common table, with estate column titles that are all right-aligned.
     */
    private PdfPTable getEstateContentTable(float contentHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(ESTATE_CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(ESTATE_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_CENTER, PdfPCell.LEFT));
        tableContent.addCell(getListCellWithOneBorder("产权证书/不动产权证号", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_CENTER,
            Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("面积单位", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("数  量", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("单  价", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("金  额", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP,
            Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("税  额", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, PdfPCell.RIGHT));
        return tableContent;
    }

    /**
     * Six columns with no unit, quantity or unit price.
     */
    private PdfPTable getConstructionContentTable(float contentHeight, Font kai) throws DocumentException {
        PdfPTable tableContent = new PdfPTable(CONSTRUCTION_CONTENT_WIDTH_ARR.length);
        tableContent.setTotalWidth(CONSTRUCTION_CONTENT_WIDTH_ARR);
        tableContent.addCell(getListCellWithOneBorder("项目名称", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_CENTER, PdfPCell.LEFT));
        tableContent.addCell(getListCellWithOneBorder("建筑服务发生地", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_CENTER,
            Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("建筑项目名称", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP,
            Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("金  额", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("税率/征收率", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP,
            Rectangle.UNDEFINED));
        tableContent.addCell(getListCellWithOneBorder("税  额", kai, contentHeight, Rectangle.ALIGN_RIGHT, Rectangle.ALIGN_TOP, PdfPCell.RIGHT));
        return tableContent;
    }

    /**
     * Adds the amount-in-words row as the last row of the given total table and returns a new
     * two-column remark table.
     */
    private PdfPTable drawTableLast(PdfPTable tableContentHj, Font kai) throws DocumentException {
        //价税合计
        tableContentHj.addCell(getListCellDisableBorderSide("价税合计（大写）", kai, CONTENT_DX_HJ_HEIGHT, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_MIDDLE,
            Rectangle.TOP));
        // The words cell loses only its top side, keeping left, right and bottom lines. The middle
        // cell keeps only the bottom line, and the right cell keeps bottom and right.
        tableContentHj.addCell(getListCellWithOneBorder(" ", kai, CONTENT_DX_HJ_HEIGHT, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER, PdfPCell.BOTTOM));
        tableContentHj.addCell(getListCellWithTwoBorder("（小写）", kai, CONTENT_DX_HJ_HEIGHT, Rectangle.ALIGN_LEFT, Rectangle.ALIGN_MIDDLE,
            PdfPCell.RIGHT, PdfPCell.BOTTOM));
        //备注部分
        float[] remarkWidthArr = {PdfUtils.getPxByMm(6f), PdfUtils.getPxByMm(195) };
        PdfPTable tableContentRemark = new PdfPTable(2);
        tableContentRemark.setTotalWidth(remarkWidthArr);
        // The narrow label cell keeps all four borders; its newlines stack the two characters
        // vertically in the 6 mm column.
        tableContentRemark.addCell(getListCommonCell("备\n\n注", kai, CONTENT_BZ_HEIGHT, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_MIDDLE));
        tableContentRemark.addCell(getListCellWithTwoBorder(" ", kai, CONTENT_BZ_HEIGHT, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_CENTER, PdfPCell.RIGHT,
            PdfPCell.BOTTOM));
        return tableContentRemark;
    }

    /**
     * Leading is set only for a positive value. It is the fixed part getPxByMm(leading) plus 1.0
     * times the font size.
     */
    private PdfPCell getLeadingCell(String content, Font font, float height, float leading) {
        PdfPCell cell = getListCommonCell(content, font, height, Rectangle.ALIGN_CENTER, Rectangle.ALIGN_MIDDLE);
        if (leading > 0) {
            cell.setLeading(EInvoicePdfUtils.getPxByMm(leading), 1.0f);
        }
        return cell;
    }

    private PdfPCell getListCellWithOneBorder(String content, Font font, float height, int align, int verticalAlignment, int ableBorderSide) {
        PdfPCell cell = getListCommonCell(content, font, height, align, verticalAlignment);
        setCellOneBorder(cell, ableBorderSide);
        return cell;
    }

    private PdfPCell getListCellWithTwoBorder(String content, Font font, float height, int align, int verticalAlignment, int ableBorderSideOne,
            int ableBorderSideTwo) {
        PdfPCell cell = getListCommonCell(content, font, height, align, verticalAlignment);
        setCellTwoBorder(cell, ableBorderSideOne, ableBorderSideTwo);
        return cell;
    }

    private PdfPCell getListCellDisableBorderSide(String content, Font font, float height, int align, int verticalAlignment, int disableBorderSide) {
        PdfPCell cell = getListCommonCell(content, font, height, align, verticalAlignment);
        cell.disableBorderSide(disableBorderSide);
        return cell;
    }

    private PdfPCell getListCellWithNoBorder(String content, Font font, float height, int align, int verticalAlignment) {
        PdfPCell cell = getListCommonCell(content, font, height, align, verticalAlignment);
        cell.disableBorderSide(Rectangle.LEFT);
        cell.disableBorderSide(Rectangle.TOP);
        cell.disableBorderSide(Rectangle.RIGHT);
        cell.disableBorderSide(Rectangle.BOTTOM);
        return cell;
    }

    /**
     * Disables every side except ableBorderSide. A value outside the set, such as
     * Rectangle.UNDEFINED, disables all four.
     */
    private void setCellOneBorder(PdfPCell cell, int ableBorderSide) {
        for (int borderSide : borderSideSet) {
            if (ableBorderSide != borderSide) {
                cell.disableBorderSide(borderSide);
            }
        }
    }

    /**
     * Keeps the two given sides; for example, RIGHT and BOTTOM leave the cell closed only on its
     * right and bottom.
     */
    private void setCellTwoBorder(PdfPCell cell, int ableBorderSideOne, int ableBorderSideTwo) {
        for (int borderSide : borderSideSet) {
            if (ableBorderSideOne != borderSide && ableBorderSideTwo != borderSide) {
                cell.disableBorderSide(borderSide);
            }
        }
    }

    /**
     * Every table cell starts here. The paragraph and the cell both get align, the border is 0.25
     * mm in the template colour, and the fixed height in mm keeps text from growing a row.
     * setUseAscender aligns text against the font ascender instead of the leading.
     */
    private PdfPCell getListCommonCell(String content, Font font, float height, int align, int verticalAlignment) {
        Paragraph paragraph = new Paragraph(content, font);
        paragraph.setAlignment(align);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setBorderWidth(PdfUtils.getPxByMm(0.25f));
        cell.setUseAscender(true);
        cell.setVerticalAlignment(verticalAlignment);
        cell.setHorizontalAlignment(align);
        cell.setBorderColor(FullDigitalEInvoiceConstant.TEMPLATE_COLOR);
        cell.setFixedHeight(PdfUtils.getPxByMm(height));
        return cell;
    }

    /**
     * 生成文字到PDF上
     *
     * @param value 添加的字符串
     * @param under PdfContentByte
     * @param font 字体
     * @param fontSize 字体大小
     * @param locStr 文本框位置，逗号分隔
     * @param colorArr 字体色
     * @param ctmStrArr 文本矩阵
     * @param diffX x轴偏移
     * @param diffY y轴偏移
     * @param fontAlign 字体对齐
     */
    public void writePdfData(String value, PdfContentByte under, BaseFont font, Float fontSize, String locStr, Integer[] colorArr, String[] ctmStrArr, float diffX,
            float diffY, int fontAlign) {
        // null is written as an empty string, so the width measurement and the show calls always
        // get a value.
        if (value == null) {
            value = "";
        }
        //读取文本框，字体大小和位置(参考点，和矩形的左下角）
        under.saveState();
        // StringUtils.split returns null for a null locStr, and the checks below then treat the
        // position as 0, 0.
        String[] loc = StringUtils.split(locStr, ",");
        // The font is sized before beginText, because getTextFontSize only measures.
        fontSize = getTextFontSize(loc,font,fontSize,value);

        under.beginText();
        float x = 0;
        float y = 0;
        if (loc != null) {
            if (loc.length > 0) {
                x = Float.parseFloat(loc[0]);
            }
            if (loc.length > 1) {
                y = Float.parseFloat(loc[1]);
            }
        }
        // The colour change happens inside saveState/restoreState, so it does not carry over to
        // later drawing. colorArr needs at least three entries.
        under.resetRGBColorFill();
        under.setRGBColorFill(colorArr[0], colorArr[1], colorArr[2]);
        under.setFontAndSize(font, fontSize);
        // With a text matrix, the position comes only from ctmStrArr entries 4 and 5 plus the
        // offsets; fontAlign and the box x and y are ignored. Entries 1 and 2 are passed swapped,
        // so the array order is a, c, b, d, e, f for setTextMatrix(a, b, c, d, e, f), and at least
        // six entries are needed.
        if (ctmStrArr != null && ctmStrArr.length > 0) {
            //旋转
            under.setTextMatrix(Float.parseFloat(ctmStrArr[0]), Float.parseFloat(ctmStrArr[2]), Float.parseFloat(ctmStrArr[1]),
                Float.parseFloat(ctmStrArr[3]), Float.parseFloat(ctmStrArr[4]) + diffX, Float.parseFloat(ctmStrArr[5]) + diffY);

            under.showText(value);
        } else {
            float loc2 = 0;
            if (loc != null && loc.length > 2) {
                loc2 = Float.parseFloat(loc[2]);
            }
            // The reference x follows the alignment. For box 10,20,110,30, centre draws at (10 +
            // 110) / 2 = 60, right at 110, and any other alignment keeps 10.
            switch (fontAlign) {
                case Element.ALIGN_CENTER:
                    x = (x + loc2) / 2;
                    break;
                case Element.ALIGN_RIGHT:
                    x = loc2;
                    break;
                default:
            }
            under.showTextAligned(fontAlign, value, x + diffX, y + diffY, 0);
        }
        under.endText();
        under.restoreState();
    }

    /**
     * 获取文本的字体大小，文本超出文本框宽度时逐步缩小字号
     */
    private float getTextFontSize(String[] loc, BaseFont font, Float fontSize, String text){
        //文本框为4个数字时按宽度调整字号
        if (loc != null && loc.length == 4) {
            // Only a four-value box is fitted. Its width is loc[2] - loc[0]; loc[1] and loc[3]
            // play no part here.
            float width = Float.parseFloat(loc[2]) - Float.parseFloat(loc[0]);
            float widthPoint = font.getWidthPoint(text, fontSize);

            // Shrinks the size by 0.1 until the text fits. Width grows linearly with size, so text
            // measuring 120 at size 10 in a 100-wide box stops after 17 steps, near 8.3.
            while(widthPoint > width){
                fontSize = fontSize - 0.1f;
                widthPoint = font.getWidthPoint(text, fontSize);
            }
        }
        return fontSize;
    }

    /**
     * 生成文字到PDF上，逐字按间距生成
     *
     * @param value 添加的字符串
     * @param under PdfContentByte
     * @param font 字体
     * @param fontSize 字体大小
     * @param locStr 文本框位置，逗号分隔
     * @param colorArr 字体色
     * @param diffX x轴偏移
     * @param diffY y轴偏移
     * @param space 字符间距
     */
    public void writePdfDataWithSpace(String value, PdfContentByte under, BaseFont font, Float fontSize, String locStr, Integer[] colorArr, float diffX,
            float diffY, float space) {
        if (value == null) {
            value = "";
        }
        //读取文本框，字体大小和位置(参考点，和矩形的左下角）
        under.saveState();
        String[] loc = StringUtils.split(locStr, ",");
        under.beginText();
        // Unlike writePdfData, this method requires locStr to hold at least two values, since
        // nothing checks for null or length.
        float x = Float.parseFloat(loc[0]);
        float y = Float.parseFloat(loc[1]);
        under.resetRGBColorFill();
        under.setRGBColorFill(colorArr[0], colorArr[1], colorArr[2]);
        under.setFontAndSize(font, fontSize);
        // Each char is drawn on its own at its own x, so the glyphs' advance widths play no part
        // and only space sets the spacing.
        for (int i = 0; i < value.length(); i++) {
            String text = value.substring(i, i + 1);
            // The first character sits at the box x. Each later one moves right by space, or by
            // half of it when the previous character is not Chinese. With space 10 from x 50, "中A"
            // puts A at 60, while "A中" puts 中 at 55.
            if (i > 0) {
                x += space;
                // 前一个字符不是中文时只占半个间距
                if (!EInvoicePdfUtils.isContainChinese(value.substring(i - 1, i))) {
                    x -= space / 2;
                }
            }
            under.showTextAligned(Element.ALIGN_LEFT, text, x + diffX, y + diffY, 0);
        }
        under.endText();
        under.restoreState();
    }
}
