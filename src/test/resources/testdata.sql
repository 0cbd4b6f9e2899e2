-- Test masters and procedures; @WORK@ is replaced by the test's temporary folder.
TRUNCATE IF_T_HISTORY_MNG, IF_T_WORK, IF_M_INTERFACE, IF_M_STORED_PARAM, IF_M_TEXT, IF_M_TEXT_MAPPING, IF_M_COND,
    IF_M_MAIL_MAPPING, IF_M_FAX_MAPPING, IF_M_REPORT_FORM, IF_M_REPORT_MAPPING, T_ORDER, T_DELIVERY_ANSWER;
DELETE FROM IF_M_CODE_NAME WHERE CODE_KEY = 'COUNTRY_NUMBER' OR (CODE_KEY = 'IF_IND' AND CODE_VALUE = 'APP')
    OR (CODE_KEY = 'DELIMITER_IND' AND CODE_VALUE = '9');

-- The callers' node APP takes its answers on the DB node's queue.
INSERT INTO IF_M_CODE_NAME VALUES ('IF_IND', 'APP', 'caller', 'dbSender'), ('COUNTRY_NUMBER', '81', '81', NULL);
-- A pipe delimiter, for the two-file output and the delimited input.
INSERT INTO IF_M_CODE_NAME VALUES ('DELIMITER_IND', '9', '7c', NULL);
INSERT INTO IF_M_COND VALUES ('MAIL_ATTACH_FILE_COMPRESSION_IND', '1');

-- Caller side: IF_IND APP. Target side: IF_IND of the target node.
INSERT INTO IF_M_INTERFACE (IF_IND, PROCESS_ID, ON_BATCH_IND, EXEC_STORED_NAME, RESP_STORED_NAME, REQ_TO_NODE, RESP_IND) VALUES
    ('APP', 'DB_COOP', '1', 'TEST_FILL_DB', 'TEST_RESP', 'DB', '1'),
    ('DB', 'DB_COOP', '1', 'TEST_TARGET', NULL, 'DB', '0'),
    ('APP', 'DB_BATCH', '2', 'TEST_FILL_DB', NULL, 'DB', '0'),
    ('APP', 'DB_EMPTY', '2', 'TEST_NOTHING', NULL, 'DB', '0'),
    ('DB', 'DB_EMPTY', '2', 'TEST_TARGET', NULL, 'DB', '0'),
    ('DB', 'DB_BATCH', '2', 'TEST_TARGET', NULL, 'DB', '0'),
    ('APP', 'TXT_OUT', '1', 'TEST_FILL_TEXT', NULL, 'TEXT', '0'),
    ('APP', 'CSV_OUT', '1', 'TEST_FILL_TEXT', NULL, 'CSV', '0'),
    ('APP', 'TXT2', '1', 'TEST_FILL_TEXT', NULL, 'TEXT2', '0'),
    ('APP', 'TXT_IN', '1', NULL, NULL, 'TEXTIN', '0'),
    ('APP', 'TXT_FIX', '1', NULL, NULL, 'TEXTIN', '0'),
    ('APP', 'DLV_IN', '1', NULL, NULL, 'TEXTIN', '0'),
    ('APP', 'MAIL_P', '1', 'TEST_FILL_MAIL', NULL, 'MAIL', '0'),
    ('APP', 'RPT', '1', 'TEST_FILL_REPORT', NULL, 'REPORT', '0'),
    ('APP', 'FAX_P', '1', 'TEST_FILL_REPORT', NULL, 'FAX', '0');
INSERT INTO IF_M_STORED_PARAM VALUES
    ('APP', 'DB_COOP', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'DB_COOP', 2, 'p_NAME', 'java.lang.String', '0'),
    ('APP', 'DB_COOP', 3, 'p_RESULT', 'java.lang.String', '0'),
    ('APP', 'DB_BATCH', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'DB_BATCH', 2, 'p_NAME', 'java.lang.String', '0'),
    ('APP', 'DB_BATCH', 3, 'p_RESULT', 'java.lang.String', '0'),
    ('APP', 'DB_EMPTY', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'DB_EMPTY', 2, 'p_NAME', 'java.lang.String', '0'),
    ('APP', 'DB_EMPTY', 3, 'p_RESULT', 'java.lang.String', '0'),
    ('APP', 'TXT_OUT', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'CSV_OUT', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'TXT2', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'MAIL_P', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'MAIL_P', 2, 'p_TO', 'java.lang.String', '0'),
    ('APP', 'RPT', 1, 'p_IF_SEQ', 'java.lang.Integer', '0'),
    ('APP', 'FAX_P', 1, 'p_IF_SEQ', 'java.lang.Integer', '0');

-- Text masters: fixed length MS932 CRLF with EOF; CSV (UTF-8, LF, quoted, dated name); two files; input.
INSERT INTO IF_M_TEXT (IF_IND, PROCESS_ID, DEL_PROCESS_ID, MOV_PROCESS_ID, FILE_NAME, TEXT_IND, FILE_PATH, FILE_WORK_PATH,
        DELIMITER_IND, QUOTE_IND, NEW_LINE_IND, CHARSET_IND, EOF_IND) VALUES
    ('APP', 'TXT_OUT', 'TXT_DEL', 'TXT_MOV', 'out.txt', '0', '@WORK@/out', '@WORK@/work', '0', '0', '1', '1', '1'),
    ('TEXT', 'TXT_OUT', 'TXT_DEL', 'TXT_MOV', 'out.txt', '0', '@WORK@/out', '@WORK@/work', '0', '0', '1', '1', '1'),
    ('APP', 'CSV_OUT', NULL, NULL, '''out_''yyyyMMdd''.csv''', '1', '@WORK@/out', '@WORK@/work', '1', '1', '2', '2', '0'),
    ('CSV', 'CSV_OUT', NULL, NULL, '''out_''yyyyMMdd''.csv''', '1', '@WORK@/out', '@WORK@/work', '1', '1', '2', '2', '0'),
    ('APP', 'TXT2', 'TXT2_DEL', 'TXT2_MOV', 'first.txt', '2', '@WORK@/out', '@WORK@/work', '9', '0', '2', '2', '0'),
    ('TEXT2', 'TXT2', 'TXT2_DEL', 'TXT2_MOV', 'first.txt', '2', '@WORK@/out', '@WORK@/work', '9', '0', '2', '2', '0'),
    ('TEXT2', 'TEXT2_SUB', NULL, NULL, 'second.txt', '1', '@WORK@/out', '@WORK@/work', '1', '0', '2', '2', '0'),
    ('TEXTIN', 'TXT_IN', NULL, NULL, 'in.txt', '1', '@WORK@/in', NULL, '9', '1', '2', '2', '1'),
    ('TEXTIN', 'TXT_FIX', NULL, NULL, 'fix.txt', '0', '@WORK@/in', NULL, '0', '1', '1', '1', '0'),
    ('TEXTIN', 'DLV_IN', NULL, NULL, 'dlv.*\.csv', '1', '@WORK@/in', NULL, '0', '0', '2', '2', '0');
INSERT INTO IF_M_TEXT_MAPPING VALUES
    ('TEXT', 'TXT_OUT', 'ITEM001', 'CODE', 1, 6, NULL, '1', '2', '1'),
    ('TEXT', 'TXT_OUT', 'ITEM002', 'AMOUNT', 2, 7, 2, '0', '1', '2'),
    ('TEXT', 'TXT_OUT', 'ITEM003', 'NAME', 3, 6, NULL, '1', '2', '1'),
    ('CSV', 'CSV_OUT', 'ITEM001', 'CODE', 1, 6, NULL, '1', '0', '1'),
    ('CSV', 'CSV_OUT', 'ITEM003', 'NAME', 2, 6, NULL, '1', '0', '1'),
    ('TEXT2', 'TXT2', 'ITEM001', 'CODE', 1, 6, NULL, '1', '0', '1'),
    ('TEXT2', 'TEXT2_SUB', 'ITEM003', 'NAME', 1, 6, NULL, '1', '0', '1'),
    ('TEXTIN', 'TXT_IN', 'C1', 'ITEM001', 1, 4, NULL, '1', '0', '1'),
    ('TEXTIN', 'TXT_IN', 'C2', 'ITEM002', 2, 4, NULL, '1', '0', '1'),
    ('TEXTIN', 'TXT_FIX', 'C1', 'ITEM001', 1, 4, NULL, '1', '1', '2'),
    ('TEXTIN', 'TXT_FIX', 'C2', 'ITEM002', 2, 3, NULL, '1', '2', '1');

INSERT INTO IF_M_MAIL_MAPPING VALUES
    ('MAIL', 'MAIL_P', 'ITEM001', 'fromMailAddr'), ('MAIL', 'MAIL_P', 'ITEM002', 'toMailAddr'),
    ('MAIL', 'MAIL_P', 'ITEM003', 'ccMailAddr'), ('MAIL', 'MAIL_P', 'ITEM004', 'mailTitle'),
    ('MAIL', 'MAIL_P', 'ITEM005', 'mailContent'), ('MAIL', 'MAIL_P', 'ITEM006', 'attachFileName'),
    ('MAIL', 'MAIL_P', 'ATTACH_FILE', 'attachFile');

INSERT INTO IF_M_REPORT_FORM VALUES ('REPORT', 'RPT', 1, 'FORM1', NULL), ('FAX', 'FAX_P', 1, 'FAXFORM', NULL);
INSERT INTO IF_M_REPORT_MAPPING VALUES
    ('REPORT', 'RPT', 1, 'ITEM001', 'F1', 1), ('REPORT', 'RPT', 1, 'ITEM002', 'F2', 2),
    ('FAX', 'FAX_P', 1, 'ITEM001', 'F1', 1), ('FAX', 'FAX_P', 1, 'ITEM002', 'F2', 2);
INSERT INTO IF_M_FAX_MAPPING VALUES
    ('FAX', 'FAX_P', 'ITEM001', 'COUNTRY', 1), ('FAX', 'FAX_P', 'ITEM002', 'FAX_NO', 2),
    ('FAX', 'FAX_P', 'ITEM003', 'USER_CODE', 3), ('FAX', 'FAX_P', 'ITEM004', 'TO', 4),
    ('FAX', 'FAX_P', 'ITEM005', 'FROM', 5);

-- Orders for the delivery-date input: A1, C1 and D1 have no answer yet, B1 and E1 an answer of two lines.
-- A1's and B1's volumes carry a decimal scale; the file's whole numbers still match them.
INSERT INTO T_ORDER VALUES ('A1', 1, 'S01', '20270110', 5.000), ('B1', 2, 'S01', '20270120', 8),
    ('C1', 1, 'S01', '20270201', 4), ('D1', 1, 'S01', '20270301', 6), ('E1', 1, 'S01', '20270401', 4);
INSERT INTO T_DELIVERY_ANSWER VALUES ('B1', 1, 1, '20270120', 3.00), ('B1', 1, 2, '20270125', 5.00),
    ('E1', 1, 1, '20270401', 2), ('E1', 1, 2, '20270402', 2);

-- Caller procedures fill IF_T_WORK for their IF_SEQ; the target procedure and the answer procedure.
CREATE OR REPLACE FUNCTION TEST_FILL_DB(p_if_seq INTEGER, p_name VARCHAR, p_result VARCHAR) RETURNS INTEGER AS $$
BEGIN
    INSERT INTO IF_T_WORK (IF_SEQ, ROW_SEQ, PROCESS_ID, ITEM001, ITEM004) VALUES (p_if_seq, 1, 'DB_COOP', p_name, p_result);
    RETURN 0;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION TEST_NOTHING(p_if_seq INTEGER, p_name VARCHAR, p_result VARCHAR) RETURNS INTEGER AS $$
BEGIN
    RETURN 0;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION TEST_TARGET(p_if_seq INTEGER) RETURNS INTEGER AS $$
BEGIN
    IF EXISTS (SELECT 1 FROM IF_T_WORK WHERE IF_SEQ = p_if_seq AND ITEM001 = 'fail') THEN
        RETURN 9;
    END IF;
    UPDATE IF_T_WORK SET ITEM002 = 'done' WHERE IF_SEQ = p_if_seq;
    RETURN 0;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION TEST_RESP(p_if_seq INTEGER) RETURNS INTEGER AS $$
BEGIN
    UPDATE IF_T_WORK SET ITEM003 = 'answered' WHERE IF_SEQ = p_if_seq;
    RETURN (SELECT COALESCE(MAX(ITEM004), '0')::INTEGER FROM IF_T_WORK WHERE IF_SEQ = p_if_seq);
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION TEST_FILL_TEXT(p_if_seq INTEGER) RETURNS INTEGER AS $$
BEGIN
    INSERT INTO IF_T_WORK (IF_SEQ, ROW_SEQ, PROCESS_ID, ITEM001, ITEM002, ITEM003, ITEM020) VALUES
        (p_if_seq, 1, 'T', 'A01', '12.5', 'あい', '0'),
        (p_if_seq, 2, 'T', 'B02', '-3', 'xyz', '1');
    RETURN 0;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION TEST_FILL_MAIL(p_if_seq INTEGER, p_to VARCHAR) RETURNS INTEGER AS $$
BEGIN
    INSERT INTO IF_T_WORK (IF_SEQ, ROW_SEQ, PROCESS_ID, ITEM001, ITEM002, ITEM003, ITEM004, ITEM005, ITEM006, ATTACH_FILE)
        VALUES (p_if_seq, 1, 'MAIL_P', 'from@localhost', p_to, 'cc@localhost', 'Subject 1', 'Body 1', 'report.txt',
                CONVERT_TO('attached text', 'UTF8'));
    RETURN 0;
END $$ LANGUAGE plpgsql;

CREATE OR REPLACE FUNCTION TEST_FILL_REPORT(p_if_seq INTEGER) RETURNS INTEGER AS $$
BEGIN
    INSERT INTO IF_T_WORK (IF_SEQ, ROW_SEQ, PROCESS_ID, FORM_SEQ, ITEM001, ITEM002, ITEM003, ITEM004, ITEM005)
        VALUES (p_if_seq, 1, 'R', 1, '81', '03-1234-5678', 'U1', 'Report line', 'Sender');
    RETURN 0;
END $$ LANGUAGE plpgsql;
