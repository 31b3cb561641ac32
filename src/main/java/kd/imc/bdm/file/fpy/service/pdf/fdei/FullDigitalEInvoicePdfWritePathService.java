package kd.imc.bdm.file.fpy.service.pdf.fdei;

import com.lowagie.text.pdf.PdfContentByte;

import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;

import org.apache.commons.lang3.StringUtils;

/**
 * 全数字发票版式文件中的路径绘制
 */
public class FullDigitalEInvoicePdfWritePathService {

    /**
     * Strokes the position's path in its color and line width, moved by diffX, diffY (pt). The path
     * holds the commands M x y (move), L x y (line), C x1 y1 x2 y2 x3 y3 (curve) and Z (close),
     * separated by spaces or commas.
     */
    public void setPathValue(PDFTemplatePosition position, PdfContentByte pcb, float diffX, float diffY) {
        String path = position.getPath();
        if (StringUtils.isBlank(path)) {
            return;
        }
        String[] tokens = path.trim().split("[\\s,]+");
        pcb.saveState();
        if (StringUtils.isNotEmpty(position.getColor())) {
            String[] color = position.getColor().split(",");
            pcb.setRGBColorStroke(Integer.parseInt(color[0].trim()), Integer.parseInt(color[1].trim()), Integer.parseInt(color[2].trim()));
        }
        if (position.getLineWidth() > 0) {
            pcb.setLineWidth(position.getLineWidth());
        }
        int i = 0;
        while (i < tokens.length) {
            String command = tokens[i++];
            switch (command) {
                case "M":
                    pcb.moveTo(moved(tokens[i++], diffX), moved(tokens[i++], diffY));
                    break;
                case "L":
                    pcb.lineTo(moved(tokens[i++], diffX), moved(tokens[i++], diffY));
                    break;
                case "C":
                    pcb.curveTo(moved(tokens[i], diffX), moved(tokens[i + 1], diffY), moved(tokens[i + 2], diffX),
                        moved(tokens[i + 3], diffY), moved(tokens[i + 4], diffX), moved(tokens[i + 5], diffY));
                    i += 6;
                    break;
                case "Z":
                    pcb.closePath();
                    break;
                default:
                    throw new IllegalArgumentException("不支持的路径命令: " + command);
            }
        }
        pcb.stroke();
        pcb.restoreState();
    }

    private static float moved(String value, float diff) {
        return Float.parseFloat(value) + diff;
    }
}
