/*
 * Builds the PDF for a fully digital e-invoice by placing text, paths, a QR code and page numbers
 * at coordinates read from a JSON position template. createPdf loads the template and picks the
 * content block for the special business type. It then has getContentPosition split the invoice
 * items into pages and collect per-page detail, subtotal, final-page and QR positions in one
 * FDEIPositionContent. createPdfByPosition draws each page on its own blank PDF, taller when a
 * page holds more than 8 printed rows, and joins the pages into one document. Most text goes
 * through setData, which hands each position to the write-data or write-path service.
 */
package kd.imc.bdm.file.fpy.service.pdf.fdei;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.common.util.BigDecimalUtil;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.enums.ZeroTaxRateFlagEnum;
import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FDEIPositionContent;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.util.AreaUtil;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.fpy.util.PDFXmlUtils;
import kd.imc.bdm.file.fpy.util.QRCodeUtil;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.ErrorType;
import kd.imc.bdm.file.util.JsonUtils;
import kd.imc.bdm.file.util.LoadFontUtils;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * description:全数字电子发票pdf的生成
 *
 */

public class FullDigitalEInvoicePdfService {
    private static Log log = LogFactory.getLog(FullDigitalEInvoicePdfService.class);

    /**
     * Both services are created inline, so the class works when built with new. writeDataService
     * writes text and draws the item table; writePathService draws positions that have no text
     * location.
     */
    @Resource
    private FullDigitalEInvoicePdfWriteDataService writeDataService = new FullDigitalEInvoicePdfWriteDataService();
    @Resource
    private FullDigitalEInvoicePdfWritePathService writePathService = new FullDigitalEInvoicePdfWritePathService();

    static {
        // Runs once when the class is loaded, before createPdfByPosition opens any font file.
        LoadFontUtils.init();
    }

    /**
     * 生成pdf内容
     *
     * @return
     */
    public byte[] createPdf(FullDigitalEInvoice fullDigitalEInvoice) {
        //1.发票类型 蓝字普票 还是红字专票 、电子发票
        InvoiceTypeEnum invoiceType = InvoiceTypeEnum.getInvoiceTypeByValue(fullDigitalEInvoice.getInvoiceType());
        // An unrecognised invoice type stops generation with a user error before the template is
        // read.
        if (invoiceType == null) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0420.errcode, "当前发票种类不支持生成PDF!"));
        }

        // The special type may resolve to null; in that case the common content block is used and
        // the special mark is skipped.
        String specialTypeStr = fullDigitalEInvoice.getSpecialType();
        //2.不同的特殊业务类型
        SpecialTypeEnum specialType = SpecialTypeEnum.getSpecialTypeByValue(specialTypeStr);

        //3. 获取模板中的值并解析 (发票的 除明细行外所有 其它 都要用 此值)
        JSONObject templateJson = PDFXmlUtils.getPDFTemplateInfoFromXMLFile(FullDigitalEInvoiceConstant.TEMP_TEMPLATE_JSON_PATH);
        // The template may wrap all sections in a TEMPLATE object; unwrapping it lets the rest of
        // the method read JJZ, TITLE, CONTENT and the signature keys at the top level.
        if (templateJson.containsKey("TEMPLATE")) {
            templateJson = templateJson.getJSONObject("TEMPLATE");
        }
        //获取金税机位置
        JSONObject jjzJson = templateJson.getJSONObject("JJZ");
        // The JJZ positions depend on the seller tax number, which selects a regional block in
        // getJJZPositionList.
        List<PDFTemplatePosition> jjzPositionList = getJJZPositionList(jjzJson, fullDigitalEInvoice.getSalerTaxNo());

        JSONObject titleJson = templateJson.getJSONObject("TITLE");
        // The title section is chosen by the enum constant name, so the TITLE key must match the
        // constant name, not the invoice type value.
        List<PDFTemplatePosition> titlePositionList = getTitlePositionList(titleJson, invoiceType.name());

        //收款人
        List<PDFTemplatePosition> payeePositionList = getJsonPositionList(templateJson, "payee");
        //复核人
        List<PDFTemplatePosition> reviewerPositionList = getJsonPositionList(templateJson, "reviewer");
        //开票人
        List<PDFTemplatePosition> drawerPositionList = getJsonPositionList(templateJson, "drawer");
        //电子发票底部提示信息
        List<PDFTemplatePosition> dwfPositionList = getJsonPositionList(templateJson, "DWF");

        // One shared page-number position; getPageNoList works on a clone per page, so the
        // placeholders in its message are still there for later pages.
        PDFTemplatePosition pageNoPosition = JSONObject.toJavaObject(templateJson.getJSONObject("pageNo"), PDFTemplatePosition.class);

        //按特殊业务类型合并后的正文位置信息
        JSONObject contentJson = getContentJsonBySpecialType(templateJson, specialType);

        // getContentPosition returns the paginated, invoice-specific data. The template-only
        // lists, which are the same on every page, are attached to the same object afterwards so
        // createPdfByPosition gets everything from one argument.
        FDEIPositionContent contentPosition = getContentPosition(fullDigitalEInvoice, contentJson, specialType);
        contentPosition.setJjzPositionList(jjzPositionList);
        contentPosition.setTitlePositionList(titlePositionList);

        contentPosition.setPayeePositionList(payeePositionList);
        contentPosition.setReviewerPositionList(reviewerPositionList);
        contentPosition.setDrawerPositionList(drawerPositionList);
        contentPosition.setDwfPositionList(dwfPositionList);
        contentPosition.setPageNoPosition(pageNoPosition);
        // Needed later by drawTable, which receives it when drawing the item table.
        contentPosition.setSpecialType(specialType);
        byte[] pdfBytes = null;
        try {
            // A null result is treated as bad request data; a DocumentException from iText is
            // logged and turned into a system error.
            pdfBytes = createPdfByPosition(contentPosition);
            if (pdfBytes == null) {
                throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0421.errcode, "创建PDF失败，请求参数不正确。"));
            }
        } catch (DocumentException e) {
            log.error("生成PDF出错", e);
            throw new KDBizException(new ErrorCode(ErrorType.SYSTEM_ERROR_B0001.errcode, "生成PDF出错"));
        }
        return pdfBytes;
    }


    /**
     * 获取特殊类型的json对象,从模板中取值
     *
     * @param templateJson
     * @param specialType
     * @return
     */

    private JSONObject getContentJsonBySpecialType(JSONObject templateJson, SpecialTypeEnum specialType) {
        // The sub-block for the special type is copied into the top level of CONTENT with putAll,
        // so its keys override same-named top-level positions. The merged object is what all later
        // position lookups read.
        JSONObject contentJson = templateJson.getJSONObject("CONTENT");
        // 如果是建筑服务
        if (SpecialTypeEnum.CONSTRUCTION_SERVICE == specialType) {
            JSONObject construction = contentJson.getJSONObject(SpecialTypeEnum.CONSTRUCTION_SERVICE.getIdentification());
            contentJson.putAll(construction);
            // 如果是不动产经营租赁模式或者不动产销售
        } else if (SpecialTypeEnum.REAL_ESTATE_OPERATING_LEASE == specialType || SpecialTypeEnum.SALE_OF_REAL_ESTATE == specialType) {
            // Sale of real estate reuses the operating-lease block, so both types share the same
            // positions.
            JSONObject estate = contentJson.getJSONObject(SpecialTypeEnum.REAL_ESTATE_OPERATING_LEASE.getIdentification());
            contentJson.putAll(estate);
            //其它类型使用通用位置
        } else {
            // Any other type, including a null special type, takes its positions from the common
            // block.
            contentJson.putAll(contentJson.getJSONObject("common"));
        }
        return contentJson;
    }


    /**
     * 根据发票在PDF上按固定位置放数据,开始绘制发票图
     *
     * @param contentPosition
     * @return
     * @throws DocumentException
     */
    public byte[] createPdfByPosition(FDEIPositionContent contentPosition) throws DocumentException {
        // Index meaning is fixed: 0 is SimSun, 1 is Courier, 2 is KaiTi. EInvoicePdfUtils.getFont
        // selects from this array by the template font name.
        BaseFont[] arrBaseFont;
        // Any failure while loading the three font files, including a missing resource, is
        // reported as a missing-font system error.
        try {
            BaseFont bfCourier = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_COUR, BaseFont.IDENTITY_H, false);
            BaseFont bfKai = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_KAI, BaseFont.IDENTITY_H, false);
            BaseFont bfSong = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_SONG, BaseFont.IDENTITY_H, false);
            //载入默认宋体字库BASEFONT
            arrBaseFont = new BaseFont[3];
            //Courier
            arrBaseFont[1] = bfCourier;
            //楷体
            arrBaseFont[2] = bfKai;
            //宋体
            arrBaseFont[0] = bfSong;
        } catch (Exception e) {
            log.error("字体文件不存在", e);
            throw new KDBizException(new ErrorCode(ErrorType.SYSTEM_ERROR_B0321.errcode, "字体文件不存在"));
        }
        List<byte[]> bytesList = new ArrayList<>();
        // The page count comes from getContentPosition and equals the size of each per-page list
        // read below; all of them are indexed by the same i.
        int pageNum = contentPosition.getPageNumber();
        boolean lastFlag = false;
        //基础数据
        List<PDFTemplatePosition> jjzList = contentPosition.getJjzPositionList();
        List<PDFTemplatePosition> titleList = contentPosition.getTitlePositionList();

        List<PDFTemplatePosition> payeeList = contentPosition.getPayeePositionList();
        List<PDFTemplatePosition> reviewerList = contentPosition.getReviewerPositionList();
        List<PDFTemplatePosition> drawerList = contentPosition.getDrawerPositionList();
        List<PDFTemplatePosition> dwfList = contentPosition.getDwfPositionList();
        PDFTemplatePosition pageNoPosition = contentPosition.getPageNoPosition();
        List<PDFTemplatePosition> basicPositionList = contentPosition.getBasicPositionList();

        //可变数据
        List<List<PDFTemplatePosition>> detailPositionList = contentPosition.getDetailPositionList();
        List<Integer> currentPageSizeList = contentPosition.getCurrentPageSizeList();
        List<List<PDFTemplatePosition>> lastPositionList = contentPosition.getLastPositionList();
        List<List<PDFTemplatePosition>> subMoneyPositionList = contentPosition.getSubMoneyPositionList();
        List<String> ewmLocationList = contentPosition.getEwmLocationList();

        //特殊业务类型
        SpecialTypeEnum specialType = contentPosition.getSpecialType();
        // Each page is rendered as a separate one-page PDF into bytesList, and the pages are
        // merged after the loop.
        for (int i = 0; i < pageNum; i++) {
            float diffY = 0;
            float diffYMM = 0;
            float tableContentHeight = 0;
            try (ByteArrayOutputStream bao = new ByteArrayOutputStream()) {
                // multiPage turns on subtotals and page numbers and shifts the bottom notice.
                // lastFlag is set on the final iteration only.
                boolean multiPage = pageNum != 1;
                int currentPageNo = i + 1;
                List<PDFTemplatePosition> detailDataList = detailPositionList.get(i);
                int currentPageSize = currentPageSizeList.get(i);
                if (i == pageNum - 1) {
                    //最后一页
                    lastFlag = true;
                }
                // 明细行数大于8,需要根据页面内明细数重新计算PDF页面高度
                if (currentPageSize > 8) {
                    //每增加一行，动态增加高度
                    tableContentHeight = (currentPageSize - 8) * 4.5F;
                    // Pages with up to 8 printed rows keep the default height. Example: 12 rows
                    // give (12 - 8) * 4.5 = 18 mm of extra height, and diffY is those 18 mm in
                    // drawing units, used to lift top-anchored content by the same amount.
                    diffYMM = tableContentHeight;

                    // On a middle page of a multi-page invoice the growth is cut by 20 mm. With 12
                    // rows diffYMM becomes -2, so that page is 2 mm shorter than the default.
                    if (multiPage && !lastFlag) {
                        //中间页不需要去底部预留空白
                        diffYMM = diffYMM - 20F;
                    }
                    diffY = EInvoicePdfUtils.getPxByMm(diffYMM);
                }
                // A fresh blank page of default width and adjusted height is generated for every
                // page, then opened with a stamper that writes into bao.
                byte[] blankBytes = EInvoicePdfUtils.generateBlankPdf(FullDigitalEInvoiceConstant.DEFAULT_WIDTH, FullDigitalEInvoiceConstant.DEFAULT_HEIGHT + diffYMM);
                PdfReader reader = new PdfReader(blankBytes);
                PdfStamper stamp = new PdfStamper(reader, bao);
                // All content goes on page 1 of the blank PDF. The next call places the
                // tax-machine block at x = 90 mm and y = page height minus 28.5 mm (8.5 + 20), so
                // its y moves with the page height.
                PdfContentByte under = stamp.getOverContent(1);
                //设置金税机数据
                setData(under, arrBaseFont, jjzList, EInvoicePdfUtils.getPxByMm(90), EInvoicePdfUtils.getPxByMm(FullDigitalEInvoiceConstant.DEFAULT_HEIGHT + diffYMM - 8.5F - 20f));


                //设置抬头信息
                setData(under, arrBaseFont, titleList, 0, diffY);

                //动态设置页码
                if (pageNum > 1) {
                    // Page numbers appear only when there is more than one page.
                    List<PDFTemplatePosition> pageNoList = getPageNoList(pageNoPosition, pageNum, currentPageNo);
                    setData(under, arrBaseFont, pageNoList, 0, diffY);
                }
                //动态画明细表格
                writeDataService.drawTable(under, specialType, diffYMM, tableContentHeight, lastFlag, multiPage);

                //设置基本信息
                setData(under, arrBaseFont, basicPositionList, 0, diffY);

                //设置明细
                setData(under, arrBaseFont, detailDataList, 0, diffY);

                //收款人
                setData(under, arrBaseFont, payeeList, 0, 0);
                //复核人
                setData(under, arrBaseFont, reviewerList, 0, 0);
                //开票人
                setData(under, arrBaseFont, drawerList, 0, 0);
                // Subtotals are built for every page but drawn only on multi-page invoices; a
                // single page shows just the invoice totals from its detail list.
                if (multiPage) {
                    //多页时显示每页小计
                    List<PDFTemplatePosition> subMoney = subMoneyPositionList.get(i);
                    setData(under, arrBaseFont, subMoney, 0, diffY);
                }
                //最后一页多加的数据
                if (lastFlag) {
                    // On the last page of a multi-page invoice the bottom notice moves 11 mm down;
                    // on a single page it stays at its template position.
                    float lastDiffY = 0;
                    if (multiPage) {
                        lastDiffY = -EInvoicePdfUtils.getPxByMm(11);
                    }
                    //电子发票底部提示信息
                    setData(under, arrBaseFont, dwfList, 0, lastDiffY);

                    //最后一页额外显示的信息
                    List<PDFTemplatePosition> lastDataList = lastPositionList.get(i);
                    // lastPositionLists holds an entry for every page, but only the final page's
                    // entry is drawn: the total amount, the amount in words and the remark lines.
                    setData(under, arrBaseFont, lastDataList, 0, diffY);
                }
                // Each page's QR location string is split on commas. The first field is x and the
                // last is y, which is lifted by diffY like the other top-anchored content.
                String ewmLocation = ewmLocationList.get(i);
                //设置二维码
                Image ewmImage = contentPosition.getEwmImage();
                String[] ewmLocationArr = ewmLocation.split(",");
                //设置二维码绝对位置
                ewmImage.setAbsolutePosition(Float.parseFloat(ewmLocationArr[0]), Float.parseFloat(ewmLocationArr[ewmLocationArr.length - 1]) + diffY);
                //缩小图片
                ewmImage.scalePercent(37F);
                // The same Image instance serves every page. Its position is reset on each
                // iteration before it is added, and scalePercent sets the scale relative to the
                // image's plain size, so repeated calls do not shrink it further.
                under.addImage(ewmImage);
                //表单扁平化
                stamp.setFormFlattening(true);
                // Flattening is set before closing. The stamper must be closed before bao is read,
                // or the page bytes would be incomplete.
                stamp.close();
                reader.close();
                bytesList.add(bao.toByteArray());
            } catch (IOException e) {
                log.error("生成PDF出错，无法正常读取/关闭文件流", e);
                throw new KDBizException(new ErrorCode(ErrorType.SYSTEM_ERROR_B0001.errcode, "生成PDF出错，无法正常读取/关闭文件流"));
            }
        }

        // Joins the single-page PDFs in page order into one document with full compression; any
        // failure here is reported as a system error.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            Document doc = new Document();
            PdfCopy pdfCopy = new PdfCopy(doc, bos);
            pdfCopy.setFullCompression();
            doc.open();
            for (byte[] bytes : bytesList) {
                // Each page PDF holds exactly one page, so page 1 of each reader is imported.
                PdfImportedPage impPage = pdfCopy.getImportedPage(new PdfReader(bytes), 1);
                pdfCopy.addPage(impPage);
            }

            pdfCopy.close();
            return bos.toByteArray();
        } catch (Exception e) {
            log.error("生成PDF出错，处理结果文件时无法正常读取/关闭文件流", e);
            throw new KDBizException(new ErrorCode(ErrorType.SYSTEM_ERROR_B0001.errcode, "生成PDF出错，处理结果文件时无法正常读取/关闭文件流"));
        }
    }

    /**
     * 根据 dataList , 设置 PDF 输出绘图
     *
     * @param under          writePdfData需要的参数
     * @param arrBaseFont    writePdfData需要的参数
     * @param dataList       writePdfData需要的参数
     * @param diffPointX     横坐标偏移距离(磅)
     * @param diffPointY     纵坐标偏移距离(磅)
     */
    private void setData(PdfContentByte under, BaseFont[] arrBaseFont, List<PDFTemplatePosition> dataList, float diffPointX, float diffPointY) {
        // A position with a text location is written as text; one without is drawn as a path by
        // writePathService.
        for (PDFTemplatePosition position : dataList) {
            //有文字位置时写文字,否则按路径绘制
            if (StringUtils.isNotEmpty(position.getTextLocation())) {
                //旋转角
                String ctmStr = position.getCtm();
                String[] ctmArr = null;
                // The optional ctm string is split on commas and passed to writePdfData; without
                // it ctmArr stays null.
                if (!StringUtils.isEmpty(ctmStr)) {
                    ctmArr = ctmStr.split(",");
                }
                //输入的文字
                String msg = position.getMsg();
                //大小
                float fontSize = position.getFontSize();
                //位置
                String textLocation = position.getTextLocation();
                //获取颜色值
                String color = position.getColor();
                // Color must be a comma-separated string such as 0,0,0; each part is converted
                // into one element of an Integer array.
                Integer[] colorArr = (Integer[]) ConvertUtils.convert(color.split(","), Integer.class);
                //空格数
                float space = position.getSpace();
                // The template font name picks one of the three base fonts loaded in
                // createPdfByPosition.
                BaseFont font = EInvoicePdfUtils.getFont(position.getFontName(), arrBaseFont);
                // A non-zero space value selects the spaced writer, which gets no ctm or
                // alignment. Otherwise the plain writer uses both the ctm parts and fontAlign.
                if (space != 0) {
                    writeDataService.writePdfDataWithSpace(msg, under, font, fontSize, textLocation, colorArr, diffPointX, diffPointY, space);
                } else {
                    writeDataService.writePdfData(msg, under, font, fontSize, textLocation, colorArr, ctmArr, diffPointX, diffPointY, position.getFontAlign());
                }


            } else {
                writePathService.setPathValue(position, under, diffPointX, diffPointY);
            }
        }
    }

    /**
     * 解析金税机位置信息
     *
     * @param jjzJson
     * @param nsrsbh
     * @return
     */
    private static List<PDFTemplatePosition> getJJZPositionList(JSONObject jjzJson, String nsrsbh) {
        // The area code derived from the seller tax number is first looked up in full. If there is
        // no entry, only its first two characters are used as a wider region key.
        String areaCode = EInvoicePdfUtils.getAreaCodeByNsrsbh(nsrsbh);
        String areaCodeStr = AreaUtil.getJJZAreaMap().get(areaCode);

        if (StringUtils.isEmpty(areaCodeStr)) {
            areaCodeStr = AreaUtil.getJJZAreaMap().get(areaCode.substring(0, 2));
        }
        JSONArray commonArray = jjzJson.getJSONArray("COMMON");

        // Only the part before the first hyphen of the area entry names the JJZ array to use.
        String[] areaArr = areaCodeStr.split("-");
        //获取对应区域的金税机json
        JSONArray areaArray = jjzJson.getJSONArray(areaArr[0]);

        JSONArray dataArray = new JSONArray();
        dataArray.addAll(commonArray);
        // COMMON positions come first and the region positions follow them; both are drawn on
        // every page.
        dataArray.addAll(areaArray);

        return JsonUtils.toList(dataArray, PDFTemplatePosition.class);
    }

    /**
     * 解析发票题头信息
     *
     * @param titleJson
     * @return
     */
    private static List<PDFTemplatePosition> getTitlePositionList(JSONObject titleJson, String type) {
        // The result is the COMMON array followed by the single object stored under the invoice
        // type name.
        JSONArray commonArray = titleJson.getJSONArray("COMMON");
        JSONObject typeJson = titleJson.getJSONObject(type);
        JSONArray dataArray = new JSONArray();
        dataArray.addAll(commonArray);
        dataArray.add(typeJson);
        return JsonUtils.toList(dataArray, PDFTemplatePosition.class);
    }

    /**
     * 获取json中的position数据为list对象
     *
     * @param json
     * @param key
     * @return
     */
    private static List<PDFTemplatePosition> getJsonPositionList(JSONObject json, String key) {
        // Wraps one template object in a one-element list so it can go through setData like the
        // sections that hold several positions.
        PDFTemplatePosition position = JSONObject.toJavaObject(json.getJSONObject(key), PDFTemplatePosition.class);
        List<PDFTemplatePosition> list = new ArrayList<>(1);
        list.add(position);
        return list;
    }


    /**
     * 根据发票信息生成显示于PDF的信息,对象内包含发票的文字内容和位置信息
     *
     * @param fullDigitalEInvoice
     * @param contentJson
     * @return
     */
    private FDEIPositionContent getContentPosition(FullDigitalEInvoice fullDigitalEInvoice, JSONObject contentJson, SpecialTypeEnum specialType) {

        // Item fields are placed row by row. currentPageSize counts printed rows on the current
        // page, not items, because an item whose name, model or unit wraps uses several rows. When
        // a page fills or the last row is reached, the page's detail, subtotal, final-page and QR
        // data are closed off and the counters reset.
        JSONObject dataJson = JsonUtils.parseObj(fullDigitalEInvoice);

        if (log.isInfoEnabled()) {
            log.info(String.format("生成pdf的发票数据是 : %s", dataJson.toJSONString()));
        }

        //基本数据
        List<PDFTemplatePosition> basicPositionList = getBasicContentPositionList(dataJson, contentJson, specialType);

        //每一页中的明细最大行数都是 47

        //明细 list
        List<List<PDFTemplatePosition>> detailPositionLists = new ArrayList<>(8);
        //小计 list
        List<List<PDFTemplatePosition>> subMoneyPositionLists = new ArrayList<>(8);
        //最后一页的额外数据 list
        List<List<PDFTemplatePosition>> lastPositionLists = new ArrayList<>(8);
        //二维码位置 list
        List<String> ewmLocationList = new ArrayList<>(8);

        //每页数据统计
        List<Integer> currentPageSizeList = new ArrayList<>(8);

        //明细数据
        List<PDFTemplatePosition> detailPositionList = new ArrayList<>(8);
        //小计数据
        List<PDFTemplatePosition> subMoneyPositionList = new ArrayList<>(8);
        //最后一页的额外数据
        List<PDFTemplatePosition> lastPositionList = new ArrayList<>(8);

        int currentPageSize = 0;
        int currentPageIndex = 0;


        //小计数据
        BigDecimal subMoney = BigDecimal.ZERO;
        BigDecimal subTax = BigDecimal.ZERO;
        JSONArray detailList = dataJson.getJSONArray("itemList");
        // An itemList with zero entries produces no pages, so pageNumber stays 0 and
        // createPdfByPosition draws no page.
        for (int i = 0; i < detailList.size(); i++) {
            JSONObject detailJson = detailList.getJSONObject(i);
            for (String key : detailJson.keySet()) {
                //获取基本信息位置和明细表格位置中信息携带的值
                if (!contentJson.containsKey(key)) {
                    continue;
                }
                //明细行的 商品名称、规格型号、单位 可能会进行换行打印、所以不在此处处理数据
                if ("goodsName".equals(key) || "specModel".equals(key) || "unit".equals(key)) {
                    continue;
                }
                // For the tax rate, a recognised zero-tax-rate flag replaces the rate with the
                // flag's message. Otherwise a rate of at most 100 is treated as a fraction and
                // shown as a percentage.
                if ("taxRate".equals(key)) {
                    String zeroTaxRateFlagStr = detailJson.getString("zeroTaxRateFlag");
                    boolean zeroTaxFlag = false;
                    if (!StringUtils.isEmpty(zeroTaxRateFlagStr)) {
                        ZeroTaxRateFlagEnum zeroTaxRateFlag = ZeroTaxRateFlagEnum.getZeroTaxRateFlagByValue(zeroTaxRateFlagStr);
                        if (zeroTaxRateFlag != null) {
                            detailJson.put(key, zeroTaxRateFlag.getMsg());
                            zeroTaxFlag = true;
                        }
                    }
                    if (!zeroTaxFlag) {
                        BigDecimal taxRate = BigDecimalUtil.getJsonBigDecimalVal(detailJson.getString(key));
                        // Example: 0.13 becomes 13.00 after the multiplication, stripTrailingZeros
                        // gives 13, and the text is 13%; 0.06 gives 6%. Values above 100 keep
                        // their original text.
                        if (taxRate.compareTo(new BigDecimal("100")) <= 0) {
                            String taxRateStr = taxRate.multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString() + "%";
                            detailJson.put(key, taxRateStr);
                        }
                    }
                }

                // A tax amount of exactly zero is shown as *** instead of a number.
                if ("taxAmount".equals(key)) {
                    BigDecimal taxAmount = BigDecimalUtil.getJsonBigDecimalVal(detailJson.getString(key));
                    if (taxAmount.compareTo(BigDecimal.ZERO) == 0) {
                        detailJson.put(key, "***");
                    }
                }

                // Non-wrapped fields go on the first row the item uses, shifted down by
                // currentPageSize rows.
                PDFTemplatePosition contentPosition = getContentPositionByXml(detailJson, key, contentJson, currentPageSize);
                if (contentPosition != null) {
                    detailPositionList.add(contentPosition);
                }
            }

            //设置小计数据
            subMoney = subMoney.add(BigDecimalUtil.getJsonBigDecimalVal(detailJson.getString("detailAmount")));
            // The item's amounts are added to the subtotal of the page on which the item starts.
            // If its wrapped lines cross a page break, the reset below comes after they were
            // counted.
            subTax = subTax.add(BigDecimalUtil.getJsonBigDecimalVal(detailJson.getString("taxAmount")));

            //数据进行换行处理
            String goodsName = EInvoicePdfUtils.replaceBreakLine(detailJson.getString("goodsName"));
            // Maximum line lengths come from each field's template entry and default to 11, 7 and
            // 4 when maxLength is absent; subStringByChineseLength measures the length.
            Integer goodsNameMaxLength = contentJson.getJSONObject("goodsName").getInteger("maxLength");
            if (goodsNameMaxLength == null) {
                goodsNameMaxLength = 11;
            }
            List<String> goodsNameList = EInvoicePdfUtils.subStringByChineseLength(goodsName, goodsNameMaxLength, true);


            String specModel = EInvoicePdfUtils.replaceBreakLine(detailJson.getString("specModel"));
            Integer specModelMaxLength = contentJson.getJSONObject("specModel").getInteger("maxLength");
            if (specModelMaxLength == null) {
                specModelMaxLength = 7;
            }
            List<String> specModelList = EInvoicePdfUtils.subStringByChineseLength(specModel, specModelMaxLength, true);

            String unit = EInvoicePdfUtils.replaceBreakLine(detailJson.getString("unit"));
            Integer unitMaxLength = contentJson.getJSONObject("unit").getInteger("maxLength");
            if (unitMaxLength == null) {
                unitMaxLength = 4;
            }
            List<String> unitList = EInvoicePdfUtils.subStringByChineseLength(unit, unitMaxLength, true);

            //循环取 商品名称、规格型号、单位 较长的一个来截取
            int maxNum = Math.max(Math.max(goodsNameList.size(), specModelList.size()), unitList.size());
            // The item takes as many rows as its longest wrapped field. Example: a name split into
            // 3 lines and a model and unit of 1 line each give 3 rows, with model and unit only on
            // the first row; empty pieces are skipped.
            for (int j = 0; j < maxNum; j++) {

                if (j < goodsNameList.size() && !StringUtils.isEmpty(goodsNameList.get(j))) {
                    String currentGoodsName = goodsNameList.get(j);
                    PDFTemplatePosition contentPosition = getContentPositionByXmlAndStr(currentGoodsName, "goodsName", contentJson, currentPageSize);
                    detailPositionList.add(contentPosition);
                }
                if (j < specModelList.size() && !StringUtils.isEmpty(specModelList.get(j))) {
                    String currentSpecModel = specModelList.get(j);
                    PDFTemplatePosition contentPosition = getContentPositionByXmlAndStr(currentSpecModel, "specModel", contentJson, currentPageSize);
                    detailPositionList.add(contentPosition);
                }
                if (j < unitList.size() && !StringUtils.isEmpty(unitList.get(j))) {
                    String currentUnit = unitList.get(j);
                    PDFTemplatePosition contentPosition = getContentPositionByXmlAndStr(currentUnit, "unit", contentJson, currentPageSize);
                    detailPositionList.add(contentPosition);
                }
                // Counts the row just filled, which also makes it the row offset for the next one.
                currentPageSize++;

                boolean lastFlag = false;
                // Only the final row of the final item sets lastFlag.
                if (i == detailList.size() - 1 && j == maxNum - 1) {
                    //最后一条明细行信息
                    lastFlag = true;
                }

                // 到达最后一条明细了，或者单页面信息已填满,绘制新一页纸
                if (lastFlag || currentPageSize >= FullDigitalEInvoiceConstant.PAGE_SIZE) {
                    //大于8行,重新计算表格高度
                    int diffPageY = currentPageSize - 8;

                    // The page closes when it reaches PAGE_SIZE rows or at the last row. diffPageY
                    // is the number of rows beyond 8 and is negative for shorter pages. On pages
                    // that are not last, the signer names move up 20 mm, matching the 20 mm that
                    // createPdfByPosition removes from middle pages.
                    float drawerY = 0;
                    if (!lastFlag) {
                        //开票人上移,以免和下一页的票头重合
                        drawerY = EInvoicePdfUtils.getPxByMm(20);
                    }

                    float totalAmountY = 0;
                    // Totals move down 5 mm only when the last row falls on the first page, which
                    // means a single-page invoice.
                    if (lastFlag && currentPageIndex == 0) {
                        //金额大写下移,以免和票头重影
                        totalAmountY = EInvoicePdfUtils.getPxByMm(5);
                    }
                    //合计行数据设置
                    setDetailList(detailPositionLists, detailPositionList, fullDigitalEInvoice, contentJson, totalAmountY, drawerY, diffPageY);

                    //小计
                    setSubMoneyList(subMoneyPositionLists, subMoneyPositionList, contentJson, subMoney, subTax, diffPageY);

                    //价税合计、大写金额及备注
                    setLastDataList(lastPositionLists, lastPositionList, contentJson, fullDigitalEInvoice, totalAmountY, diffPageY);

                    // Passing 0 rows returns the template QR location unchanged, so every page
                    // uses the same QR position.
                    String ewmLocation = getTextLocationByXml(contentJson.getJSONObject("qrCode"), 0);
                    ewmLocationList.add(ewmLocation);

                    // The row count stored here sets the page height in createPdfByPosition.
                    currentPageSizeList.add(currentPageSize);

                    //清理数据,重新计算
                    currentPageIndex++;
                    // The same working lists are reused for the next page, so they must be
                    // emptied. The set methods copy their contents into new lists first, so
                    // clearing does not touch pages already stored.
                    currentPageSize = 0;
                    subMoney = BigDecimal.ZERO;
                    subTax = BigDecimal.ZERO;
                    detailPositionList.clear();
                    subMoneyPositionList.clear();
                    lastPositionList.clear();
                }
            }
        }

        //二维码图
        Image image = QRCodeUtil.encoderQRCodeByte(dataJson);

        // The QR image is built from dataJson after the in-place rewrites above, such as issueTime
        // in Chinese date form when the template has an issueTime position.
        FDEIPositionContent content = new FDEIPositionContent();
        content.setBasicPositionList(basicPositionList);

        content.setCurrentPageSizeList(currentPageSizeList);
        content.setDetailPositionList(detailPositionLists);
        content.setSubMoneyPositionList(subMoneyPositionLists);
        content.setLastPositionList(lastPositionLists);
        content.setEwmLocationList(ewmLocationList);
        content.setEwmImage(image);
        // currentPageIndex now equals the number of pages closed, which matches the size of each
        // per-page list.
        content.setPageNumber(currentPageIndex);

        return content;
    }

    /**
     * 设置 合计信息 details
     * 中文大写 只在 单页 或者 最后一页 打印
     *
     * @param lastPositionLists
     * @param lastPositionList
     * @param contentJson
     * @param fullDigitalEInvoice
     */
    private void setLastDataList(List<List<PDFTemplatePosition>> lastPositionLists, List<PDFTemplatePosition> lastPositionList, JSONObject contentJson, FullDigitalEInvoice fullDigitalEInvoice, float totalAmountY, int diffPageY) {
        // Builds the final-page block for one page: the total formatted by getPriceWithSymbol, the
        // same total in Chinese capital words, and the remark lines, all moved by diffPageY rows
        // and totalAmountY. It is built for every page, but createPdfByPosition draws it only on
        // the last.
        List<PDFTemplatePosition> pageLastPositionList = new ArrayList<>(16);
        pageLastPositionList.addAll(lastPositionList);

        BigDecimal totalAmount = fullDigitalEInvoice.getTotalAmount();
        pageLastPositionList.add(getContentPositionByXmlAndStrWithDiff(EInvoicePdfUtils.getPriceWithSymbol(totalAmount), "totalAmount", contentJson, diffPageY, totalAmountY));
        // moneyCapital receives the plain string form of the total, so no exponent notation
        // reaches it.
        pageLastPositionList.add(getContentPositionByXmlAndStrWithDiff(MoneyUtil.moneyCapital(totalAmount.toPlainString()), "totalAmountDX", contentJson, diffPageY, totalAmountY));

        pageLastPositionList.addAll(getRemarkList(contentJson, fullDigitalEInvoice.getRemark(), diffPageY, totalAmountY));

        lastPositionLists.add(pageLastPositionList);
    }

    /**
     * 设置 合计行数据
     *
     * @param detailPositionLists
     * @param detailPositionList
     * @param fullDigitalEInvoice
     * @param contentJson
     */
    private void setDetailList(List<List<PDFTemplatePosition>> detailPositionLists, List<PDFTemplatePosition> detailPositionList, FullDigitalEInvoice fullDigitalEInvoice, JSONObject contentJson, float totalAmountY, float drawerY, int diffPageY) {
        // Appends the totals section to a copy of the page's detail rows: payee, reviewer and
        // drawer names moved by drawerY, and invoice amount and total tax moved by totalAmountY.
        List<PDFTemplatePosition> pageDetailPositionList = new ArrayList<>(16);
        pageDetailPositionList.addAll(detailPositionList);
        BigDecimal invoiceAmount = fullDigitalEInvoice.getInvoiceAmount();
        BigDecimal totalTaxAmount = fullDigitalEInvoice.getTotalTaxAmount();
        // These entries also move down by diffPageY rows. Example: on a last page of 12 rows
        // diffPageY is 4, so they drop 4.5 * 4 = 18 mm here while createPdfByPosition lifts the
        // detail list by the same 18 mm, leaving them at their template height.
        pageDetailPositionList.add(getContentPositionByXmlAndStrWithDiff(fullDigitalEInvoice.getPayee(), "payee", contentJson, diffPageY, drawerY));
        pageDetailPositionList.add(getContentPositionByXmlAndStrWithDiff(fullDigitalEInvoice.getReviewer(), "reviewer", contentJson, diffPageY, drawerY));
        pageDetailPositionList.add(getContentPositionByXmlAndStrWithDiff(fullDigitalEInvoice.getDrawer(), "drawer", contentJson, diffPageY, drawerY));
        pageDetailPositionList.add(getContentPositionByXmlAndStrWithDiff(EInvoicePdfUtils.getPriceWithSymbol(invoiceAmount), "invoiceAmount", contentJson, diffPageY, totalAmountY));
        pageDetailPositionList.add(getContentPositionByXmlAndStrWithDiff(EInvoicePdfUtils.getPriceWithSymbol(totalTaxAmount), "totalTaxAmount", contentJson, diffPageY, totalAmountY));
        detailPositionLists.add(pageDetailPositionList);
    }

    /**
     * 设置小计
     *
     * @param subMoneyPositionLists
     * @param subMoneyPositionList
     * @param contentJson
     * @param subMoney
     * @param subTax
     */
    private void setSubMoneyList(List<List<PDFTemplatePosition>> subMoneyPositionLists, List<PDFTemplatePosition> subMoneyPositionList, JSONObject contentJson, BigDecimal subMoney, BigDecimal subTax, int diffPageY) {
        // Page subtotals of amount and tax, moved by the diffPageY row shift but with no extra y
        // offset.
        List<PDFTemplatePosition> pageSubMoneyPositionList = new ArrayList<>(8);
        pageSubMoneyPositionList.addAll(subMoneyPositionList);
        pageSubMoneyPositionList.add(getContentPositionByXmlAndStr(EInvoicePdfUtils.getPriceWithSymbol(subMoney), "subAmWithoutTax", contentJson, diffPageY));
        pageSubMoneyPositionList.add(getContentPositionByXmlAndStr(EInvoicePdfUtils.getPriceWithSymbol(subTax), "subTaxAm", contentJson, diffPageY));
        subMoneyPositionLists.add(pageSubMoneyPositionList);
    }

    /**
     * 设置获取发票左侧非明细等基本信息
     *
     * @param dataJson
     * @param contentJson
     * @return
     */
    private List<PDFTemplatePosition> getBasicContentPositionList(JSONObject dataJson, JSONObject contentJson, SpecialTypeEnum specialType) {
        // Walks the merged template keys, not the data keys, so a position is produced for each
        // template entry that has a matching invoice field. negativeMark depends on the total and
        // specialMark on the special type, so both are handled before the data check.
        List<PDFTemplatePosition> list = new ArrayList<>();
        for (String key : contentJson.keySet()) {
            if ("negativeMark".equals(key)) {
                setNegativeMark(contentJson, dataJson, list);
                continue;
            }
            if (specialType != null && "specialMark".equals(key)) {
                PDFTemplatePosition currentPosition = getContentPositionByXmlAndStr(specialType.getMsg(), key, contentJson, 0);
                list.add(currentPosition);
                continue;
            }
            if (!dataJson.containsKey(key)) {
                continue;
            }
            // These fields are placed per page by the pagination code, so they are skipped here.
            if ("itemList".equals(key) || "payee".equals(key) || "reviewer".equals(key) || "drawer".equals(key)
                    || "invoiceAmount".equals(key) || "totalTaxAmount".equals(key) || "totalAmount".equals(key)
                    || "remark".equals(key) || "qrCode".equals(key)) {
                continue;
            }
            //开票日期按中文格式显示
            if ("issueTime".equals(key)) {
                // The formatted date is written back into dataJson, which is also the source of
                // the QR image.
                String issueTimeCn = DateUtils.format(dataJson.getDate(key), "yyyy年MM月dd日");
                dataJson.put(key, issueTimeCn);
            }
            // Basic fields use a row offset of 0, so they stay at their template positions.
            PDFTemplatePosition currentPosition = getContentPositionByXml(dataJson, key, contentJson, 0);
            if (currentPosition != null) {
                list.add(currentPosition);
            }
        }

        return list;
    }

    /**
     * 负数发票标识
     * 合计金额小于零
     */
    private void setNegativeMark(JSONObject contentJson, JSONObject dataJson, List<PDFTemplatePosition> list) {
        // The negative mark is added only when the total amount is below zero; it keeps the
        // template message because null is passed as the text.
        BigDecimal totalAmount = BigDecimalUtil.getJsonBigDecimalVal(dataJson.getString("totalAmount"));
        if (totalAmount.compareTo(BigDecimal.ZERO) < 0) {
            PDFTemplatePosition currentPosition = getContentPositionByXmlAndStr(null, "negativeMark", contentJson, 0);
            list.add(currentPosition);
        }
    }

    /**
     * 设置每个位置应该显示的值
     */
    private PDFTemplatePosition getContentPositionByXml(JSONObject dataJson, String key, JSONObject positionJson, int currentPageSize) {
        // Reads the field with getString and places it like any other text.
        return getContentPositionByXmlAndStr(dataJson.getString(key), key, positionJson, currentPageSize);
    }

    /**
     *
     * @param str
     * @param key
     * @param positionJson
     * @param currentPageSize 偏移距离参照
     * @return
     */
    private PDFTemplatePosition getContentPositionByXmlAndStr(String str, String key, JSONObject positionJson, int currentPageSize) {
        return getContentPositionByXmlAndStrWithDiff(str, key, positionJson, currentPageSize, 0);
    }

    /**
     * 设置每个位置应该显示的值
     *
     * @param str
     * @param key
     * @param positionJson
     * @param currentPageSize 偏移距离参照
     * @param diffY           Y轴偏移
     * @return PDFTemplatePosition
     */
    private PDFTemplatePosition getContentPositionByXmlAndStrWithDiff(String str, String key, JSONObject positionJson, int currentPageSize, float diffY) {
        // Each call converts the template entry into a new PDFTemplatePosition, so setting its
        // message or location does not alter contentJson. A key with no template entry returns
        // null.
        PDFTemplatePosition position = JSONObject.toJavaObject(positionJson.getJSONObject(key), PDFTemplatePosition.class);
        if (position == null) {
            return null;
        }
        // A null text keeps the message from the template.
        if (str != null) {
            position.setMsg(str);
        }

        String textLocation = getTextLocation(position.getTextLocation(), currentPageSize, diffY);
        position.setTextLocation(textLocation);
        return position;
    }


    private String getTextLocation(String textLocation, int currentPageSize, float diffY) {
        // The location is rewritten only when there is a row offset or a y offset. Example:
        // 100,200,5 with 2 rows and diffY 0 becomes 100, then 200 minus 9 mm in drawing units,
        // then 5. A negative row count, such as diffPageY on a page with fewer than 8 rows, gives
        // no row shift.
        if (currentPageSize > 0 || diffY != 0) {
            //对位置进行变化
            StringBuilder textLocationBd = new StringBuilder();
            String[] textLocationArr = textLocation.split(",");

            float y = Float.parseFloat(textLocationArr[1]) + diffY;
            if (currentPageSize > 0) {
                //Y 的数字小 在下面 , 越往上越大
                y = y - EInvoicePdfUtils.getPxByMm(4.5F * currentPageSize);
            }

            // x and any fields after y are copied unchanged; only y is replaced.
            textLocationBd.append(textLocationArr[0]).append(',').append(y);

            if (textLocationArr.length > 2) {
                for (int i = 2; i < textLocationArr.length; i++) {
                    textLocationBd.append(',').append(textLocationArr[i]);

                }
            }
            textLocation = textLocationBd.toString();
        }

        return textLocation;
    }

    /**
     * 处理二维码的位置偏移
     *
     * @param contentJson     明细位置二维码
     * @param currentPageSize 偏移距离参照
     * @return
     */
    private String getTextLocationByXml(JSONObject contentJson, int currentPageSize) {
        // Applies the same row shift as getTextLocation but no y offset; with 0 rows it returns
        // the template string.
        String textLocation = contentJson.getString("textLocation");
        if (currentPageSize > 0) {
            //对位置进行变化
            StringBuilder sb = new StringBuilder();
            String[] textLocationArr = textLocation.split(",");

            float y = Float.parseFloat(textLocationArr[1]);
            if (currentPageSize > 0) {
                //Y 的数字小 在下面 , 越往上越大
                y = y - EInvoicePdfUtils.getPxByMm(4.5F * currentPageSize);
            }

            sb.append(textLocationArr[0]).append(',').append(y);

            if (textLocationArr.length > 2) {
                for (int i = 2; i < textLocationArr.length; i++) {
                    sb.append(',').append(textLocationArr[i]);

                }
            }
            return sb.toString();
        }
        return textLocation;
    }


    /**
     * 设置页码
     *
     * @param pageNoPosition  pageNum 页码位置
     * @param pageNum         页码总计
     * @param currentPageNo   当前页码
     * @return
     */
    private List<PDFTemplatePosition> getPageNoList(PDFTemplatePosition pageNoPosition, int pageNum, int currentPageNo) {
        // 这里需要进行深克隆，不然会改变原数据
        PDFTemplatePosition currentPosition = (PDFTemplatePosition) JsonUtils.clone(pageNoPosition);
        // Each capital A in the message becomes the total page count and each B the current page
        // number.
        String msg = currentPosition.getMsg();
        // 替换模板中的页码占位符
        msg = msg.replace("A", String.valueOf(pageNum));
        msg = msg.replace("B", String.valueOf(currentPageNo));

        String textLocation = currentPosition.getTextLocation();
        String[] textLocationArr = textLocation.split(",");
        // With 10 or more pages the number moves 4.1 left, and another 4.2 from page 10 on.
        // Example: page 3 of 12 moves 4.1 and page 11 of 12 moves 8.3.
        if (pageNum >= 10) {
            float pageNoX = Float.parseFloat(textLocationArr[0]);
            // 两位数页码左移
            pageNoX = pageNoX - 4.1F;
            if (currentPageNo >= 10) {
                pageNoX = pageNoX - 4.2F;
            }
            // The rebuilt location keeps only x and y; any further fields are dropped when the
            // shift applies.
            textLocation = pageNoX + "," + textLocationArr[1];
        }
        currentPosition.setMsg(msg);
        currentPosition.setTextLocation(textLocation);
        List<PDFTemplatePosition> pageNoList = new ArrayList<>(1);
        pageNoList.add(currentPosition);
        return pageNoList;
    }

    /**
     * 处理备注信息截断问题
     * 按61个字符长度分行,每行下移3毫米
     */
    private List<PDFTemplatePosition> getRemarkList(JSONObject contentJson, String remark, int currentPageSize, float diffY) {
        // Splits the remark into pieces of at most 61 by subStringByChineseLength and places each
        // at the remark position, each piece 3 mm lower than the one before.
        List<PDFTemplatePosition> remarkList = new ArrayList<>(16);
        List<String> remarkDetailList = EInvoicePdfUtils.subStringByChineseLength(remark, 61, true);
        for (String remarkStr : remarkDetailList) {
            // The currentPageSize parameter receives diffPageY, so every remark line also moves
            // down with the page's extra rows.
            remarkList.add(getContentPositionByXmlAndStrWithDiff(remarkStr, "remark", contentJson, currentPageSize, diffY));
            diffY -= EInvoicePdfUtils.getPxByMm(3.0F);
        }

        return remarkList;
    }

}
